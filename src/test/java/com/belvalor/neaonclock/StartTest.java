/*
 * Follows the app's real start. It resolves the launch intent from the manifest, checks that it
 * names SplashScreenActivity, and runs it. It then advances the main looper by the splash delay
 * and expects the splash to have started MainActivity and to be finishing. The started intent then
 * builds MainActivity, whose wallpaper button must be on screen.
 */
package com.belvalor.neaonclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher does: the manifest's launcher activity, the splash, then the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved by the package manager from the manifest's launcher entry, so changing which
        // activity launches shows up here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        assertEquals(SplashScreenActivity.class, launcher);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling exactly SPLASH_DELAY_MS runs the posted launch; a shorter idle would leave
        // nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.btnSetWallpaper).isShown());
    }
}
