/*
 * Something must construct Temp_Data once before the static accessors run, because the constructor
 * assigns the shared preferences field that they read.
 */
package com.fenriza.randomvideochat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps whether the rules dialog was accepted, and checks for a network. The constructor opens the
 * preferences that the static accessors use.
 */
public class Temp_Data {
    /**
     * Static and shared by all instances; each new instance sets it again to the same file.
     */
    static SharedPreferences preferences;

    public Temp_Data(Context context) {
        preferences = context.getSharedPreferences("Temp_Data", Context.MODE_PRIVATE);
    }

    public static void Save_Accept_Dialog_Show(String key, boolean value) {
        // commit writes synchronously, so a read straight after it sees the new value.
        preferences.edit().putBoolean(key, value).commit();
    }

    public static boolean Get_Accept_Dialog_Show(String key) {
        // A missing key reads as false, so the rules dialog keeps showing until true has been
        // stored under that key.
        return preferences.getBoolean(key, false);
    }

    /** True when there is an active network and it is connected. */
    public static boolean NetCheck(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; that is checked first, so
        // isConnected is never called on null.
        return networkInfo != null && networkInfo.isConnected();
    }
}
