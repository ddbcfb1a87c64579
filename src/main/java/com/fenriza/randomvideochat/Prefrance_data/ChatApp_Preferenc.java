/*
 * Gives the whole app process one preference store with static accessors over it. onCreate opens
 * the private preferences file and keeps it in static fields, together with one editor that every
 * setter shares, so the getters and setters work only after the platform has created this
 * Application. Each setter writes one key and commits at once, blocking until the write is stored.
 * Each getter returns a fixed default of false or 0 when its key has never been written. onCreate
 * also rebuilds the temporary merged-audio path under external storage.
 */
package com.fenriza.randomvideochat.Prefrance_data;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import com.fenriza.randomvideochat.R;

import java.io.File;

public class ChatApp_Preferenc extends Application {
    final String MY_PREFS_NAME = "LiveTalk";
    /**
     * Null until onCreate runs, so a getter called earlier throws NullPointerException.
     */
    static SharedPreferences sharedpreferences;
    /**
     * A single editor is reused by all setters; because each setter commits right after its put,
     * no staged change is left over between calls.
     */
    static SharedPreferences.Editor editor;
    private static ChatApp_Preferenc mInstance;
    /**
     * The starting value uses a fixed folder name and is evaluated when the class loads.
     */
    public static String TEMP_AUDIO_MERGED_PATH = Environment.getExternalStorageDirectory() + File.separator + "Best Mp3 Cutter & Merger/MyCreation/MergedSong/temp";


    @Override
    public void onCreate() {
        super.onCreate();

        // MODE_PRIVATE keeps the file readable by this app only.
        sharedpreferences = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // initialize the singleton
        mInstance = this;
        String app_name = getResources().getString(R.string.app_name);
        // This replaces the field's first value with one built from the app_name resource; code
        // that reads the path before onCreate sees the first value.
        TEMP_AUDIO_MERGED_PATH = Environment.getExternalStorageDirectory() + File.separator + app_name +"/MyCreation/MergedSong/temp";
    }

    // synchronized singleton
    public static synchronized ChatApp_Preferenc getInstance() {
        // Returns null until onCreate has stored the instance.
        return mInstance;
    }


    static final String datee = "today";
    public static void  setdate(int data){
        // commit writes synchronously and returns a success flag that is ignored here.
        editor.putInt(datee, data).commit();
    }

    public static int getDate(){
        // Returns 0 when no value has been stored.
        return sharedpreferences.getInt(datee,0);
    }


    public static void setcheck(boolean checkedd){
        editor.putBoolean("check", checkedd).commit();
    }



    static final String removeadslifeTime = "removeadslifeTime";
    public static void  setremoveadlifeTime(boolean data){
        editor.putBoolean(removeadslifeTime, data).commit();
    }

    public static boolean getremoveadlifeTime(){
        return sharedpreferences.getBoolean(removeadslifeTime,false);
    }

    static final String removeads1day = "removeads1day";
    public static void  setremovead1day(boolean data){
        editor.putBoolean(removeads1day, data).commit();
    }

    public static boolean getremovead1day(){
        return sharedpreferences.getBoolean(removeads1day,false);
    }

    static final String removeads2day = "removeads2day";
    public static void  setremovead7day(boolean data){
        editor.putBoolean(removeads2day, data).commit();
    }

    public static boolean getremovead7day(){
        return sharedpreferences.getBoolean(removeads2day,false);
    }


    static final String saveDateInmili = "saveDateInmili";
    public static void  setInMilli(long data){
        editor.putLong(saveDateInmili, data).commit();
    }

    public static long getInMilli(){
        // 0 is the result both before any save and for a stored zero, so the two cases read the
        // same.
        return sharedpreferences.getLong(saveDateInmili,0);
    }

    public static void  setAutocall(boolean data){
        editor.putBoolean("Autocall", data).commit();
    }

    public static boolean getAutocall(){
        return sharedpreferences.getBoolean("Autocall", false);
    }

    public static void  setSoundAudio(boolean data){
        editor.putBoolean("SoundAudio", data).commit();
    }

    public static boolean getSoundAudio(){
        return sharedpreferences.getBoolean("SoundAudio", false);
    }

    public static void  setVideoSound(boolean data){
        editor.putBoolean("VideoSound", data).commit();
    }

    public static boolean getVideoSound(){
        return sharedpreferences.getBoolean("VideoSound", false);
    }

    public static void  setApplicationOpen(int data){
        editor.putInt("ApplicationOpen", data).commit();
    }

    public static int getApplicationOpen(){
        return  sharedpreferences.getInt("ApplicationOpen", 0);
    }


}
