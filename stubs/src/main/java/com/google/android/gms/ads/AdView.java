/*
 * Stand-in for the ads SDK's banner view (an ad service, not rebuilt). A load request is
 * kept but fetches nothing, so the banner stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** The last request the banner was asked to load, or null. */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
