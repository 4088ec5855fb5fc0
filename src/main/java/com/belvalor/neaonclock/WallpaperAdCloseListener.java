package com.belvalor.neaonclock;

import com.google.android.gms.ads.AdListener;

/**
 * After the ad closes, continues to the live wallpaper picker the user asked for.
 */
class WallpaperAdCloseListener extends AdListener {
    final MainActivity mainActivity;

    WallpaperAdCloseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        // Runs when the ad closes, so the picker opens after the ad, not under it.
        mainActivity.openLiveWallpaperPicker();
    }
}
