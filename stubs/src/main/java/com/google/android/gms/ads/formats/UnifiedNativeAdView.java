/*
 * Stand-in for the ads SDK's native ad view (an ad service, not rebuilt): a plain
 * FrameLayout that holds the ad's views.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lacks the SDK's setNativeAd.
 */
public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
