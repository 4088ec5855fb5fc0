package com.belvalor.neaonclock;

/**
 * Opens the live wallpaper picker from the ad callback it is registered for.
 */
class MainAdLoadListener extends com.google.android.gms.ads.b_2 {
    final MainActivity mainActivity;

    MainAdLoadListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a() {
        mainActivity.openLiveWallpaperPicker();
    }
}
