/*
 * Routes both buttons through one onClick, and each button has its own interstitial. If that ad
 * has loaded, it is shown and nothing is opened here: the close listener passed in at creation is
 * what continues. Otherwise the screen opens at once. Both interstitials and the native ad loader
 * are created and start loading in onCreate. A click before an interstitial finishes loading
 * therefore goes straight to its screen. The native ad path ends in populateNativeAdView, which is
 * called with this activity's listeners in place.
 */
package com.belvalor.neaonclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Main screen: sets the wallpaper or opens the settings, each behind its own interstitial, and
 * shows a native ad once one loads.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    UnifiedNativeAd nativeAd;
    View nativeAdContainer;
    TextView videoStatusText;

    private InterstitialAd wallpaperInterstitialAd;
    private InterstitialAd settingsInterstitialAd;
    private AdLoader nativeAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnSetWallpaper).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        videoStatusText = findViewById(R.id.videoStatusText);

        // Separate ads and close listeners, so closing the wallpaper ad continues to the wallpaper
        // screen and closing the settings ad continues to settings.
        wallpaperInterstitialAd = newInterstitialAd(new WallpaperAdCloseListener(this));
        settingsInterstitialAd = newInterstitialAd(new MainAdCloseListener(this));

        // Loaded ads go to NativeAdLoadedListener and failures to AdFailedListener; both hold this
        // activity.
        nativeAdLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdFailedListener(this))
                .build();
        // This is the only native load call in this class.
        nativeAdLoader.loadAd(new AdRequest.Builder().build());
    }

    // Set up as SettingsActivity sets up its own: the listener goes on once the ad is closed.
    private InterstitialAd newInterstitialAd(AdListener closeListener) {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(closeListener);
        // The load starts at creation, so isLoaded() in onClick stays false until it completes.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    @Override
    public void onClick(View v) {
        // Only btnSetWallpaper is tested for; any other view id falls into the settings branch, so
        // a third button on this listener would open settings.
        boolean setWallpaper = v.getId() == R.id.btnSetWallpaper;
        InterstitialAd interstitialAd = setWallpaper ? wallpaperInterstitialAd : settingsInterstitialAd;
        // A loaded ad is shown instead of opening the screen, and the matching close listener has
        // to open it afterwards.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (setWallpaper) {
            openLiveWallpaperPicker();
        } else {
            openSettingsActivity();
        }
    }

    /**
     * Package-private and final, so code outside onClick, such as the path taken after an
     * interstitial closes, can start the same screen.
     */
    final void openLiveWallpaperPicker() {
        startActivity(new Intent(this, SetWallpaperActivity.class));
    }

    final void openSettingsActivity() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Shows the ad's headline in its view and reports the end of its video in the status text.
     */
    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        // The callbacks are set on each ad as it is populated, so a replacing ad gets its own
        // VideoEndListener and the video status follows the latest ad.
        ad.getVideoController().setVideoLifecycleCallbacks(new VideoEndListener(this));
    }
}
