/*
 * Stand-in for the ads SDK's unified native ad (an ad service, not served here), under the
 * shortened name the shrunk sources call: a headline and a video controller.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.l;

public class j {
    private final String headline;
    private final l videoController = new l();
    private boolean destroyed;

    public j(String headline) {
        this.headline = headline;
    }

    /** destroy */
    public void a() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public String getHeadline() {
        return headline;
    }

    public l getVideoController() {
        return videoController;
    }

    /** Hears of a loaded native ad. */
    public interface b_2 {
        void a(j ad);
    }
}
