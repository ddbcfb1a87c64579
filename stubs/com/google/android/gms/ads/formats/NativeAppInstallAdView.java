// Stand-in for Google Mobile Ads' NativeAppInstallAdView, which is not served here: a layout
// that keeps the views an app-install ad is shown in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
    private View headlineView, callToActionView, iconView;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    /**
     * Discarded here; the library keeps it.
     */
    public void setMediaView(MediaView mediaView) {
    }

    /**
     * Ignored here; the library registers the ad with this view.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
