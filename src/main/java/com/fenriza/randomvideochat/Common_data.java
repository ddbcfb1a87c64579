/*
 * Static fields and helpers that several screens read: app_removeads gates Application_Data's
 * interstitial, and the rate dialog and purchase log each take the caller's Context.
 */
package com.fenriza.randomvideochat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Values shared by the screens: the ad state worked out from the stored purchases and the screen
 * size in pixels, plus the rate prompt and the purchase log.
 */
public class Common_data {
    /**
     * Static, so it keeps the last value set across activities; while it is true,
     * ShowLoadedAdmobAd skips the ad.
     */
    public static boolean app_removeads = false;
    public static int app_screenwidth, app_screenHeight;

    /**
     * Shows the rate prompt. Rate opens the store page, or the web store page when no app handles
     * the market link; Later closes it.
     */
    public static void ShowRateus(final Context context, boolean cancelable) {
        // The dialog is shown at once; cancelable decides whether back or an outside tap may
        // dismiss it, and Later has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("Enjoying the app? Please rate us.")
                .setCancelable(cancelable)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String appPackageName = context.getPackageName();
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the market scheme; the catch then tries the https page, which a
                        // browser can open.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /** Logs a purchase and its price; no analytics service is used here. */
    public static void purchasaFabric(Context context, double price) {
        Loger_Data1.print("purchase price = " + price);
    }
}
