/*
 * Receives each loaded native ad for the main screen and makes it the activity's current ad. It
 * builds the ad's view from the ad_unified layout, fills it through the activity and shows it in
 * the placeholder. The ad held in mainActivity.nativeAd is shared state that this listener
 * replaces.
 */
package com.belvalor.neaonclock;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity mainActivity;

    NativeAdLoadedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
        // Release the previously shown ad before replacing it.
        if(mainActivity.nativeAd != null){
            mainActivity.nativeAd.destroy();
        }
        // The reference is overwritten only after the old ad is destroyed, so the previous ad is
        // released before the activity loses its handle to it.
        mainActivity.nativeAd = loadedAd;
        FrameLayout frameLayout = mainActivity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) mainActivity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        // The activity fills the inflated view from the ad before the view is attached to the
        // screen.
        mainActivity.populateNativeAdView(loadedAd, adView);
        // Clearing first keeps a single ad view in the placeholder when ads load repeatedly.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        // The container becomes visible only once an ad has been placed in it.
        mainActivity.nativeAdContainer.setVisibility(View.VISIBLE);

    }
}
