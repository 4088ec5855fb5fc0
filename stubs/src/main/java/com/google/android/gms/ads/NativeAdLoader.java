/*
 * Stand-in for the ads SDK's native-ad loader (an ad service, not served here). No ad loads by
 * itself: a load reports failure to the ad listener. Only a test's own call to adLoaded(ad)
 * hands the loaded-ad listener an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j;

public class NativeAdLoader {
    private final j.b_2 loadedListener;
    private final b_2 adListener;

    public NativeAdLoader(Context context, String adUnitId, j.b_2 loadedListener, b_2 adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    /** Loads an ad: there is no ad service here, so the load fails. */
    public void a(d_2 request) {
        adListener.a(h.ERROR_CODE_NO_FILL);
    }

    /** Hands the loaded-ad listener an ad; for a test's own call only. */
    public void adLoaded(j ad) {
        loadedListener.a(ad);
    }
}
