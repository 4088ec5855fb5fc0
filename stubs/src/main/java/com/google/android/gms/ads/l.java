/*
 * Stand-in for the ads SDK's video controller (an ad service, not served here), under the
 * shortened name the shrunk sources call. No video plays here; videoEnded() reports the end.
 */
package com.google.android.gms.ads;

public class l {
    private a_2 callbacks;

    /** setVideoLifecycleCallbacks */
    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** The video played to its end. */
    public void videoEnded() {
        if (callbacks != null) {
            callbacks.a();
        }
    }

    /** The video's lifecycle callbacks; each is empty until overridden. */
    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
