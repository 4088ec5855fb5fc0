/*
 * Stand-in for the ads SDK's ad listener (an ad service, not rebuilt). Every callback is empty
 * until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
