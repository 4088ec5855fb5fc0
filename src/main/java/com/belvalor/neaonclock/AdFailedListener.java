package com.belvalor.neaonclock;

/**
 * Registered only for failures; the screen stays as it was when an ad does not load.
 */
class AdFailedListener extends com.google.android.gms.ads.b_2 {
    final MainActivity mainActivity;

    AdFailedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(int i) {
        // Load failures are ignored.
    }
}
