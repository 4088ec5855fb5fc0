package com.belvalor.neaonclock;

/**
 * After the ad closes, continues to the settings screen the user asked for.
 */
class MainAdCloseListener extends com.google.android.gms.ads.b_2 {
    final MainActivity mainActivity;

    MainAdCloseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a() {
        mainActivity.openSettingsActivity();
    }
}
