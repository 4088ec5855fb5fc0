/*
 * Stand-in for the ads SDK's ad loader (an ad service, not rebuilt), for native ads. No ad loads
 * by itself: a load reports failure to the ad listener. Only a test's own call to adLoaded(ad)
 * hands the loaded-ad listener an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.loadedListener = builder.loadedListener;
        this.adListener = builder.adListener;
    }

    /** There is no ad service here, so the load fails. */
    public void loadAd(AdRequest request) {
        // This always reports no fill, unlike the ads SDK, which requests an ad from its service.
        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    /** Hands the loaded-ad listener an ad; for a test's own call only. */
    public void adLoaded(UnifiedNativeAd ad) {
        loadedListener.onUnifiedNativeAdLoaded(ad);
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
