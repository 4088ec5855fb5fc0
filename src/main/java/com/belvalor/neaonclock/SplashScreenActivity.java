/*
 * Posts one delayed SplashLaunchRunnable on the main looper from onCreate. StartTest expects that
 * runnable, after SPLASH_DELAY_MS, to start MainActivity and finish the splash.
 */
package com.belvalor.neaonclock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Launcher screen: shows the splash, then SplashLaunchRunnable opens the main screen.
 */
public class SplashScreenActivity extends Activity {
    /**
     * StartTest advances the looper by exactly this value, so the test follows any change to it.
     */
    static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashLaunchRunnable(this), SPLASH_DELAY_MS);
    }
}
