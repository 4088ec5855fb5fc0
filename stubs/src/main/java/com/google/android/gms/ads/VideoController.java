/*
 * Stand-in for the ads SDK's video controller (an ad service, not rebuilt). No video plays here;
 * videoEnded() reports the end.
 */
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** The video played to its end. */
    public void videoEnded() {
        if (callbacks != null) {
            callbacks.onVideoEnd();
        }
    }

    /** Each callback is empty until overridden. */
    public abstract static class VideoLifecycleCallbacks {
        /**
         * The SDK declares more callbacks than this.
         */
        public void onVideoEnd() {
        }
    }
}
