package com.belvalor.neaonclock;

/**
 * Reports the end of video playback in the status text, then keeps the default handling.
 */
class VideoEndListener extends com.google.android.gms.ads.l.a_2 {
    final MainActivity mainActivity;

    VideoEndListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a() {
        mainActivity.videoStatusText.setText("Video status: Video playback has ended.");
        super.a();
    }
}
