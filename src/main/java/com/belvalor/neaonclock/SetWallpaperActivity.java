/*
 * Opens the system live-wallpaper screen and closes itself once that screen returns, whatever the
 * result. On API 16 and later, it names MyWallpaperService so that the service is offered
 * directly. On older versions, it opens the general live-wallpaper chooser instead.
 */
package com.belvalor.neaonclock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class SetWallpaperActivity extends Activity {

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // The activity only exists to launch the picker, so it ends on any result, including a
        // cancel.
        finish();

    }

    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {


            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            // The component is identified by the package name and the service's canonical class
            // name.
            intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(MyWallpaperService.class.getPackage()
                            .getName(), MyWallpaperService.class
                            .getCanonicalName()));

        } else {

            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

        }
        startActivityForResult(intent, 0);

    }

}
