/*
 * Stand-in for the ads SDK's interstitial (an ad service, not served here), under the shortened
 * name the shrunk sources call. No ad loads by itself: a load reports failure to the listener.
 * Only a test's own call to adLoaded() hands it an ad; adClosed() closes a shown ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    /** Error code reported when there is no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private b_2 listener;
    private boolean loaded;
    private boolean showing;

    public h(Context context) {
    }

    /** setAdUnitId: no ad is fetched here, so the id is not used. */
    public void a(String adUnitId) {
    }

    /** setAdListener */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** loadAd: there is no ad service here, so the load fails. */
    public void a(d_2 request) {
        if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }

    /** isLoaded */
    public boolean b() {
        return loaded;
    }

    /** isLoading: a load ends at once here. */
    public boolean c() {
        return false;
    }

    /** show: a loaded ad is shown once. */
    public void d() {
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
                listener.a();
            }
        }
    }
}
