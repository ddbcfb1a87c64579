/*
 * Robolectric tests that drive the real launcher, the reminder receiver and Settings, and read the
 * results from shadows: the alarm schedule, the posted notifications and the queue of started
 * activities. The reminder tests fix whether today is odd or even by shifting the default time
 * zone, and restoreZone puts the zone back after every test so that later tests see the normal
 * clock.
 */
package com.fenriza.randomvideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.fenriza.randomvideochat.Prefrance_data.ChatApp_Preferenc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The start, the reminder, settings and the stored preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Captured when the class loads, before any test shifts the zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void restoreZone() {
        // Without this, a zone shifted by today() would carry into later tests in the same JVM.
        TimeZone.setDefault(ZONE);
    }

    /** Shifts the clock's zone by whole days until today's day of month is odd or even; returns it. */
    private static int today(boolean odd) {
        // Each step moves the zone one more day ahead, so the local date goes forward by one day;
        // starting from zero offset, the wanted parity comes within two steps (on the 31st, +1 day
        // gives the 1st, which is also odd, so even needs +2).
        for (int days = 0; ; days++) {
            TimeZone.setDefault(new SimpleTimeZone(days * 24 * 60 * 60 * 1000, "shifted"));
            // Day of month in the newly set default zone.
            int day = Calendar.getInstance().get(Calendar.DATE);
            if (day % 2 == (odd ? 1 : 0)) {
                return day;
            }
        }
    }

    /** The alarm that the launcher schedules. */
    private PendingIntent reminderAlarm() {
        // setup runs onCreate, which schedules the alarm; the next scheduled alarm is then the
        // reminder.
        Robolectric.buildActivity(Splash_Screen_Activity.class).setup();
        return shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void launcherSchedulesReminderAndOpensHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.fenriza.randomvideochat");
        ActivityController<Splash_Screen_Activity> splash = Robolectric.buildActivity(Splash_Screen_Activity.class, launch).setup();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Only the interval is checked, since the first trigger time depends on the clock.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(New_Alarm_Receiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Three seconds passes the 2000 ms delay, so the posted runnable starts Home and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The started intent is only recorded, so the test builds Home from it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Random Video Chat", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        for (int id : new int[]{R.id.btn_start, R.id.btn_settig, R.id.btn_rateus}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertEquals("Start", ((Button) home.findViewById(R.id.btn_start)).getText().toString());
    }

    @Test
    public void reminderAlarmPostsNotificationOpeningSplash() throws Exception {
        // Today is made odd first, since the next test shows that even days post nothing.
        today(true);
        // send delivers the broadcast to New_Alarm_Receiver; idling the main looper runs it before
        // the notifications are counted.
        reminderAlarm().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications().size());
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Splash_Screen_Activity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void reminderSkipsStoredDayAndEvenDays() throws Exception {
        // Storing today's odd date means the first send must be skipped because the day matches;
        // then today becomes even, a different date, and the second send must be skipped for
        // parity; zero notifications covers both cases.
        ChatApp_Preferenc.setdate(today(true));
        reminderAlarm().send();
        shadowOf(Looper.getMainLooper()).idle();
        today(false);
        reminderAlarm().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications().size());
    }

    @Test
    public void settingsBoxesAreStoredAndShownOnReopen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_settig).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class, open).setup().get();
        // The click turns the box from its stored value, off, to on, and the listener writes that
        // through.
        settings.chx_sound.performClick();
        // A new activity reads only the stored values, so its boxes show that the change was
        // stored and not just held in the view.
        Settings_Activity reopened = Robolectric.buildActivity(Settings_Activity.class, open).setup().get();
        assertTrue(reopened.chx_sound.isChecked());
        assertFalse(reopened.chx_video_sound.isChecked());
        reopened.chx_video_sound.performClick();
        assertTrue(Robolectric.buildActivity(Settings_Activity.class, open).setup().get().chx_video_sound.isChecked());
    }

    @Test
    public void preferencesAreTheApplicationAndKeptInItsFile() {
        // The Robolectric application is made from the manifest's application class, so this
        // checks that ChatApp_Preferenc is registered as that class.
        assertTrue(app instanceof ChatApp_Preferenc);
        ChatApp_Preferenc.setApplicationOpen(2);
        ChatApp_Preferenc.setAutocall(true);
        // The file is read directly as LiveTalk, so this test also fixes the file name and the key
        // names.
        SharedPreferences stored = app.getSharedPreferences("LiveTalk", Context.MODE_PRIVATE);
        assertEquals(2, stored.getInt("ApplicationOpen", 0));
        assertTrue(stored.getBoolean("Autocall", false));
    }
}
