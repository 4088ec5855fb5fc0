package com.belvalor.neaonclock;

/**
 * Opens the date format screen once the interstitial is closed.
 */
class SettingsAdCloseListener extends com.google.android.gms.ads.b_2 {
    final SettingsActivity settingsActivity;

    SettingsAdCloseListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void a() {
        settingsActivity.openDateFormatActivity();
    }
}
