/*
 * Posts a reminder notification when its broadcast arrives, unless the stored day matches today.
 * It compares today's day of the month with the day saved through ChatApp_Preferenc and then skips
 * even days. On odd days it picks one of four messages at random and builds a notification that
 * opens Splash_Screen_Activity when tapped. The notification id comes from MID, which is
 * incremented after each post.
 */
package com.fenriza.randomvideochat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.fenriza.randomvideochat.Prefrance_data.ChatApp_Preferenc;

import java.util.Calendar;
import java.util.Random;

public class New_Alarm_Receiver extends BroadcastReceiver {
    int MID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Loger_Data1.print(">>>>>>>....alarm received ");
        // Calendar.DATE is the day of the month, 1 to 31, the same value HomeActivity saves with
        // ChatApp_Preferenc.setdate in RemoveAdsAsPerPurchase.
        int currentDate = Calendar.getInstance().get(Calendar.DATE);
        Loger_Data1.print(">>>>>>>alarm....today ddate - = currentdate" + currentDate);
        int applicationopendate = ChatApp_Preferenc.getDate();
        // For example, a stored 14 on the 14th posts nothing, while on the 15th it goes on to the
        // odd-day check.
        if (applicationopendate == currentDate) {
            Loger_Data1.print(">>>>alarm  noti ny ave...");
        } else {
            if (currentDate % 2 == 0) {
                Loger_Data1.print(">>>>alarm  noti avyu 111...");
                // no notification on even days of the month
            } else {
                Loger_Data1.print(">>>>alarm  noti avyu ...");
                String notificationtext = "Someone is waiting for you!/Chat with your girlfriend's call!/Dreamgirl is LIVE!/Hi,friends I'm waiting for you";
                String[] notificationtextstring = notificationtext.split("/");

                // nextInt(4) returns 0 to 3, so each of the four split messages is equally likely.
                int idx = new Random().nextInt(notificationtextstring.length);
                CharSequence notificationcontentText = notificationtextstring[idx];

                long when = System.currentTimeMillis();

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Intent notificationIntent = new Intent(context, Splash_Screen_Activity.class);
                // If Splash_Screen_Activity is already in the task, the activities above it are
                // closed instead of a copy being stacked on top.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every post
                // and refreshes its extras.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Uri sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
                Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.notiicon);
                Loger_Data1.print(">>>>alarm  noti received 2222222");

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icon)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(notificationcontentText)
                        .setSound(sounduri)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setContentIntent(contentIntent)
                        .setVibrate(new long[]{500, 200, 500, 200});
                // On Lollipop and later the small icon becomes notiicon, replacing the icon set in
                // the builder chain.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    mBuilder.setLargeIcon(largeIcon).setSmallIcon(R.drawable.notiicon);
                }
                // A post with an id already showing replaces that notification; incrementing MID
                // gives the next post from this receiver object a new id.
                notificationManager.notify(MID, mBuilder.build());
                MID++;

            }
        }

    }
}
