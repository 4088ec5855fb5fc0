/*
 * Stand-in for the ads SDK's ad listener (an ad service, not served here), under the shortened
 * name the shrunk sources call. Every callback is empty until overridden.
 */
package com.google.android.gms.ads;

public abstract class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }
}
