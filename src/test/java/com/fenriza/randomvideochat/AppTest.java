package com.fenriza.randomvideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

/** The start, the reminder, settings and the stored preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherSchedulesReminderAndOpensHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenriza.randomvideochat");
        ActivityController<Splash_Screen_Activity> splash = Robolectric.buildActivity(Splash_Screen_Activity.class, launch).setup();

        AlarmManager alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(New_Alarm_Receiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Random Video Chat", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        for (int id : new int[]{R.id.btn_start, R.id.btn_settig, R.id.btn_rateus}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertEquals("Start", ((Button) home.findViewById(R.id.btn_start)).getText().toString());
    }
}
