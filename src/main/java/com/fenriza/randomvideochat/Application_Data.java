/*
 * Keeps one static interstitial for the whole app: initAdMob creates it and starts loading it, and
 * later calls from any screen show that same ad.
 */
package com.fenriza.randomvideochat;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial ad: initAdMob creates and loads it, ShowLoadedAdmobAd shows it once it
 * has loaded, unless ads are removed.
 */
public class Application_Data {
    /**
     * Null until initAdMob runs, so ShowLoadedAdmobAd must not be called before it.
     */
    static InterstitialAd mInterstitialAd;

    public static void initAdMob(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void ShowLoadedAdmobAd(Activity activity) {
        // isLoaded is false while the request is pending, so an early call shows nothing and does
        // not wait for the ad.
        if (mInterstitialAd.isLoaded() && !Common_data.app_removeads) {
            mInterstitialAd.show();
        }
    }
}
