/*
 * When the main screen's interstitial ad is closed, opens the settings screen.
 */
package com.belvalor.neaonclock;

import com.google.android.gms.ads.AdListener;

class MainAdCloseListener extends AdListener {
    final MainActivity mainActivity;

    MainAdCloseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        mainActivity.openSettingsActivity();
    }
}
