/*
 * Ad listener for the main screen whose load-failure callback does nothing, so a failed load
 * leaves the screen as it was.
 */
package com.belvalor.neaonclock;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {
    final MainActivity mainActivity;

    AdFailedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Load failures are ignored.
    }
}
