/*
 * When the settings screen's interstitial closes, opens the date format screen, which completes
 * the path started by tapping the date format row.
 */
package com.belvalor.neaonclock;

import com.google.android.gms.ads.AdListener;

class SettingsAdCloseListener extends AdListener {
    final SettingsActivity settingsActivity;

    SettingsAdCloseListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onAdClosed() {
        settingsActivity.openDateFormatActivity();
    }
}
