// Stand-in for Google Mobile Ads' banner view, which is not served here: it inflates from XML
// and stays empty, since no ad service fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real AdView requests and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
