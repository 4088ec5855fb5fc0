/*
 * Stand-in for the ads SDK's interstitial (an ad service, not rebuilt). No ad loads by itself:
 * a load reports failure to the listener. Only a test's own call to adLoaded() hands it an ad;
 * adClosed() closes a shown ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context) {
    }

    /** No ad is fetched here, so the id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** There is no ad service here, so the load fails. */
    public void loadAd(AdRequest request) {
        // Unlike the SDK, which throws when no ad unit id is set, this never checks.
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A load ends at once here. */
    public boolean isLoading() {
        return false;
    }

    /** A loaded ad is shown once. */
    public void show() {
        if (loaded) {
            loaded = false;
            showing = true;
        }
    }

    /** Hands this interstitial an ad; for a test's own call only. */
    public void adLoaded() {
        loaded = true;
    }

    /** The user closes the shown ad: the listener hears of it. */
    public void adClosed() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
