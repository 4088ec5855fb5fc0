package com.belvalor.neaonclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.NativeAdLoader;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Main screen: sets the wallpaper or opens the settings, each behind its own interstitial, and
 * shows a native ad once one loads.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    com.google.android.gms.ads.formats.j nativeAd;
    View nativeAdContainer;
    TextView videoStatusText;

    private com.google.android.gms.ads.h wallpaperInterstitialAd;
    private com.google.android.gms.ads.h settingsInterstitialAd;
    private NativeAdLoader nativeAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnSetWallpaper).setOnClickListener(this);
        findViewById(R.id.btnSettings).setOnClickListener(this);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        videoStatusText = findViewById(R.id.videoStatusText);

        wallpaperInterstitialAd = newInterstitialAd(new MainAdLoadListener(this));
        settingsInterstitialAd = newInterstitialAd(new MainAdCloseListener(this));

        nativeAdLoader = new NativeAdLoader(this, getString(R.string.ad_id_native),
                new NativeAdLoadedListener(this), new AdFailedListener(this));
        nativeAdLoader.a(new d_2.a_2().a());
    }

    // Set up as SettingsActivity sets up its own: the listener goes on once the ad is closed.
    private com.google.android.gms.ads.h newInterstitialAd(b_2 closeListener) {
        com.google.android.gms.ads.h interstitialAd = new com.google.android.gms.ads.h(this);
        interstitialAd.a(getString(R.string.ad_id_interstitial));
        interstitialAd.a(closeListener);
        interstitialAd.a(new d_2.a_2().a());
        return interstitialAd;
    }

    @Override
    public void onClick(View v) {
        boolean setWallpaper = v.getId() == R.id.btnSetWallpaper;
        com.google.android.gms.ads.h interstitialAd = setWallpaper ? wallpaperInterstitialAd : settingsInterstitialAd;
        if (interstitialAd.b()) {
            interstitialAd.d();
        } else if (setWallpaper) {
            openLiveWallpaperPicker();
        } else {
            openSettingsActivity();
        }
    }

    final void openLiveWallpaperPicker() {
        startActivity(new Intent(this, SetWallpaperActivity.class));
    }

    final void openSettingsActivity() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Shows the ad's headline in its view and reports the end of its video in the status text.
     */
    void populateNativeAdView(com.google.android.gms.ads.formats.j ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ad.getVideoController().a(new VideoEndListener(this));
    }
}
