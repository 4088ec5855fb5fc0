/*
 * When ad video playback ends, writes an ended message into the main screen's video status text
 * and then calls the base callback.
 */
package com.belvalor.neaonclock;

import com.google.android.gms.ads.VideoController;

class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
    final MainActivity mainActivity;

    VideoEndListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onVideoEnd() {
        mainActivity.videoStatusText.setText("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
