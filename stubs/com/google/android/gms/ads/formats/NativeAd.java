// Stand-in for Google Mobile Ads' NativeAd, which is not served here: the type of a native ad
// and of its images; no ad service ever makes one.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
