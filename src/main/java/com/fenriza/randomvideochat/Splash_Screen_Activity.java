/*
 * Launcher screen that shows the icon, schedules a repeating daily broadcast, and after a delay
 * hands over to Home and removes itself.
 */
package com.fenriza.randomvideochat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Launcher screen. It schedules the daily reminder alarm to New_Alarm_Receiver, then opens
 * HomeActivity after a short delay and finishes.
 */
public class Splash_Screen_Activity extends AppCompatActivity {
    /**
     * In milliseconds, so Home opens 2 seconds after onCreate; the tests idle 3 seconds to get
     * past it.
     */
    private static final int SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.icon);
        setContentView(logo);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT gives an equal PendingIntent on every launch, so
        // setRepeating replaces the earlier alarm rather than adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, New_Alarm_Receiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The first alarm comes one day from now and then one every INTERVAL_DAY; RTC_WAKEUP uses
        // wall-clock time and wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_Screen_Activity.this, HomeActivity.class));
                // finish takes the splash off the back stack, so back from Home does not return to
                // it.
                finish();
            }
        }, SPLASH_TIME);
    }
}
