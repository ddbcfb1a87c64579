// Stand-in for Google Mobile Ads' VideoController, which is not served here: no ad has video.
package com.google.android.gms.ads;

public final class VideoController {
    /**
     * Always false, unlike library video ads.
     */
    public boolean hasVideoContent() {
        return false;
    }
}
