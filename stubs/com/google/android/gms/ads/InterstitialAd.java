// Stand-in for Google Mobile Ads' full-screen ad, which is not served here: no ad service
// answers, so it never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false; the library's reports loading.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
