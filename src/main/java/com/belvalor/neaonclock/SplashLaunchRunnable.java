/*
 * When run, starts the main screen and finishes the splash activity, so pressing back from the
 * main screen does not return to the splash.
 */
package com.belvalor.neaonclock;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
    final SplashScreenActivity splashActivity;

    SplashLaunchRunnable(SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity.getApplicationContext(), MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
