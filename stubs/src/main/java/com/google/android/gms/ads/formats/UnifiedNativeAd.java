/*
 * Stand-in for the ads SDK's unified native ad (an ad service, not rebuilt): a headline and a
 * video controller.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String headline;
    private final VideoController videoController = new VideoController();
    private boolean destroyed;

    /**
     * The SDK's class is abstract, with no such constructor.
     */
    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public String getHeadline() {
        return headline;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Hears of a loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
