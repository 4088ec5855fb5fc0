/*
 * Drives MainActivity through its buttons and ad callbacks, and reads the activities it starts
 * through Robolectric's shadow. getNextStartedActivity pops the next intent, so each call sees
 * only what started since the previous call. Ad states are set by hand: adLoaded and adClosed are
 * called on the ad objects, which are reached by field name through ReflectionHelpers. The native
 * loader's loadAd reports ERROR_CODE_NO_FILL to its ad listener, so the only native ads that
 * arrive are those the test hands in.
 */
package com.belvalor.neaonclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test method, so each test gets a fresh activity whose
     * onCreate has already fired the native load.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * Returns the class name of the next started activity, or null when nothing started, so
     * assertNull can prove a click started nothing.
     */
    private String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void setWallpaperOpensThePickerForThisServiceAndFinishesOnReturn() {
        // No interstitial is loaded, so the click starts SetWallpaperActivity directly.
        main.findViewById(R.id.btnSetWallpaper).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), started.getComponent().getClassName());

        // The captured intent builds SetWallpaperActivity. On setup, that activity must start the
        // live-wallpaper chooser naming this package's MyWallpaperService.
        SetWallpaperActivity setWallpaper = Robolectric.buildActivity(SetWallpaperActivity.class, started).setup().get();
        Intent picker = shadowOf(setWallpaper).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        ComponentName component = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals("com.belvalor.neaonclock/com.belvalor.neaonclock.MyWallpaperService", component.flattenToString());
        // The activity waits for the chooser; only a RESULT_OK result coming back must finish it.
        assertFalse(setWallpaper.isFinishing());
        shadowOf(setWallpaper).receiveResult(picker, Activity.RESULT_OK, null);
        assertTrue(setWallpaper.isFinishing());
    }

    @Test
    public void settingsButtonOpensSettings() {
        main.findViewById(R.id.btnSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void loadedInterstitialShowsFirstAndItsCloseOpensTheScreen() {
        int[] buttons = {R.id.btnSetWallpaper, R.id.btnSettings};
        String[] ads = {"wallpaperInterstitialAd", "settingsInterstitialAd"};
        Class<?>[] screens = {SetWallpaperActivity.class, SettingsActivity.class};
        // Each pass loads one interstitial and clicks its button. The click must start nothing,
        // and only closing that same ad starts its screen. The ad loaded in the first pass stays
        // loaded, but the second button uses the other ad.
        for (int i = 0; i < buttons.length; i++) {
            // These strings must match MainActivity's private field names; a rename fails here at
            // run time, not at compile time.
            InterstitialAd ad = ReflectionHelpers.getField(main, ads[i]);
            ad.adLoaded();
            main.findViewById(buttons[i]).performClick();
            assertNull(nextStarted(main));
            ad.adClosed();
            assertEquals(screens[i].getName(), nextStarted(main));
        }
    }

    @Test
    public void nativeAdFillsThePlaceholderAndReplacesTheOldOne() {
        View container = main.findViewById(R.id.nativeAdContainer);
        FrameLayout placeholder = main.findViewById(R.id.fl_adplaceholder);
        // The load made at start failed: the screen stays as it was.
        assertEquals(View.GONE, container.getVisibility());
        // The failed start-up load leaves the placeholder empty.
        assertEquals(0, placeholder.getChildCount());

        AdLoader loader = ReflectionHelpers.getField(main, "nativeAdLoader");
        UnifiedNativeAd first = new UnifiedNativeAd("First headline");
        UnifiedNativeAd second = new UnifiedNativeAd("Second headline");
        // Two loads in a row: the second must destroy the first ad and replace its view, leaving
        // one child in the placeholder.
        loader.adLoaded(first);
        loader.adLoaded(second);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(first.isDestroyed());
        assertFalse(second.isDestroyed());
        assertEquals(1, placeholder.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals("Second headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());

        // Ending the second ad's video must reach the VideoEndListener set in populateNativeAdView
        // and write the status text.
        second.getVideoController().videoEnded();
        assertEquals("Video status: Video playback has ended.", main.videoStatusText.getText().toString());
    }
}
