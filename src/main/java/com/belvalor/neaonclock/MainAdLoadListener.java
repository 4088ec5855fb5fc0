package com.belvalor.neaonclock;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the live wallpaper picker from the ad callback it is registered for.
 */
class MainAdLoadListener extends AdListener {
    final MainActivity mainActivity;

    MainAdLoadListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        mainActivity.openLiveWallpaperPicker();
    }
}
