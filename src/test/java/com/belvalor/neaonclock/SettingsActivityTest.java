/*
 * Exercises SettingsActivity through its toggle rows, seek bar, color dialog, date-format row,
 * menu and banner. It checks the results in ClockPrefs, in the views, and in what the screen
 * starts or shows. Preferences persist across activity instances within a test, which the toggle
 * test uses to reopen the screen and compare state. Dialogs are found through ShadowAlertDialog,
 * and menu items are clicked through the activity's shadow. AlertDialog button clicks are
 * dispatched through the main looper, so the dialog tests idle it before reading prefs. Shadows
 * change network state and intent resolution to reach the offline and no-market paths.
 */
package com.belvalor.neaonclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvalor.neaonclock.util.ClockPrefs;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The resource id the image's drawable was created from, used to tell checked and unchecked
     * icons apart.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Pops the next started intent, or null when nothing has started.
     */
    private Intent nextStarted(SettingsActivity settings) {
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachToggleRowFlipsItsPreferenceAndIconAndTheScreenReopensInThatState() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // rows[i] and icons[i] must stay paired, since the reopen check below indexes both with
        // the same i.
        int[] rows = {R.id.layoutDate, R.id.layoutDayofweek, R.id.layoutGlow, R.id.layoutShowSeconds, R.id.layoutTimeformat};
        int[] icons = {R.id.imgDate, R.id.imgDayofweek, R.id.imgGlow, R.id.imgShowSeconds, R.id.imgTimeformat};
        TextView sample = settings.findViewById(R.id.txtTimeformat1);
        // The sample must switch between this form and 13:00 as the time-format row is clicked,
        // without reopening the screen.
        assertEquals("1:00 AM", sample.getText().toString());
        for (int row : rows) {
            settings.findViewById(row).performClick();
        }
        // Date, day of week, glow and seconds start on; the 24-hour format starts off.
        assertFalse(ClockPrefs.isShowDate(app));
        assertFalse(ClockPrefs.isShowDayOfWeek(app));
        assertFalse(ClockPrefs.isGlow(app));
        assertFalse(ClockPrefs.isShowSeconds(app));
        assertTrue(ClockPrefs.isTimeFormat(app));
        assertEquals("13:00", sample.getText().toString());

        // A second activity reads the stored prefs when it is set up, so its icons and sample must
        // match the first one's after the clicks.
        SettingsActivity reopened = Robolectric.setupActivity(SettingsActivity.class);
        for (int i = 0; i < icons.length; i++) {
            // Indexes 0 to 3 were switched off and index 4, the time format, was switched on.
            int expected = i < 4 ? R.drawable.checkbox_unchecked : R.drawable.checkbox_checked;
            assertEquals(expected, icon(settings.findViewById(icons[i])));
            assertEquals(expected, icon(reopened.findViewById(icons[i])));
        }
        assertEquals("13:00", ((TextView) reopened.findViewById(R.id.txtTimeformat1)).getText().toString());

        // Clicking again turns the 24-hour format back off, and pref, sample and icon must all
        // follow.
        reopened.findViewById(R.id.layoutTimeformat).performClick();
        assertFalse(ClockPrefs.isTimeFormat(app));
        assertEquals("1:00 AM", ((TextView) reopened.findViewById(R.id.txtTimeformat1)).getText().toString());
        assertEquals(R.drawable.checkbox_unchecked, icon(reopened.findViewById(R.id.imgTimeformat)));
    }

    @Test
    public void seekBarStoresTheClockSize() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        SeekBar seekBar = settings.findViewById(R.id.seekBar1);
        assertEquals(60, seekBar.getMax());
        // setProgress calls the change listener with fromUser false, so the store must not depend
        // on that flag. The progress is stored as is: 25 in, 25 stored.
        seekBar.setProgress(25);
        assertEquals(25, ClockPrefs.getClockSize(app));
    }

    /**
     * Opens the color dialog through its row, checks its title, and returns the ColorPicker inside
     * it.
     */
    private ColorPicker openColorDialog(SettingsActivity settings) {
        settings.findViewById(R.id.layoutColor).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose your color", shadowOf(dialog).getTitle().toString());
        return dialog.findViewById(R.id.picker);
    }

    @Test
    public void colorDialogFollowsThePickerAndOkStoresItsColor() {
        // Stored before setup, so the picker's old center color must show it.
        ClockPrefs.setClockColor(app, 0xFF0000FF);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ColorPicker picker = openColorDialog(settings);
        assertTrue(picker.hasSVBar());
        assertTrue(picker.hasOpacityBar());
        assertEquals(0xFF0000FF, picker.getOldCenterColor());

        // A picker change must update the hex text at once, as # followed by eight uppercase hex
        // digits that include the alpha.
        picker.setColor(0xFF00FF00);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("#FF00FF00", ((TextView) dialog.findViewById(R.id.hex_code)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive click runs through the main looper, so the looper is idled before the
        // stored color is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picker.getColor(), ClockPrefs.getClockColor(app));
        assertEquals(0xFF00FF00, ClockPrefs.getClockColor(app));
    }

    @Test
    public void colorDialogCancelStoresNothing() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ColorPicker picker = openColorDialog(settings);
        picker.setColor(0xFF00FF00);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Looks in the raw preferences file named after the package, so any write of the color
        // key, even a default, fails the test.
        assertFalse(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).contains("clock_color_pref"));
    }

    @Test
    public void dateFormatRowOpensTheListAtOnceOrAfterALoadedInterstitialCloses() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.layoutDateformat).performClick();
        // With no interstitial loaded, the row starts the list directly.
        assertEquals(DateformateSelectionActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        // Must match SettingsActivity's private field name.
        InterstitialAd interstitialAd = ReflectionHelpers.getField(settings, "interstitialAd");
        interstitialAd.adLoaded();
        settings.findViewById(R.id.layoutDateformat).performClick();
        // Once the ad is loaded, the click shows it and starts nothing; adClosed is what starts
        // the list.
        assertNull(nextStarted(settings));
        interstitialAd.adClosed();
        assertEquals(DateformateSelectionActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void menuOpensStoreLinksSharesAndGoesHome() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // urls and items pair by index: rate_us must open rateUrl and moreapp must open
        // moreAppsUrl, each as ACTION_VIEW.
        String[] urls = {AppConstants.rateUrl, AppConstants.moreAppsUrl};
        int[] items = {R.id.rate_us, R.id.moreapp};
        for (int i = 0; i < items.length; i++) {
            shadowOf(settings).clickMenuItem(items[i]);
            Intent view = nextStarted(settings);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }

        shadowOf(settings).clickMenuItem(R.id.share_app);
        Intent share = nextStarted(settings);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // shareText is followed directly by rateUrl, with nothing added between them.
        assertEquals(AppConstants.shareText + AppConstants.rateUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(settings).clickMenuItem(android.R.id.home);
        // The home item finishes this screen instead of starting one.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void storeLinksWithoutAMarketAppShowAToast() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // which drives both store links into their toast path.
        shadowOf(app).checkActivities(true);
        for (int item : new int[] {R.id.rate_us, R.id.moreapp}) {
            // Reset before each click, so the latest toast belongs to the item just clicked.
            ShadowToast.reset();
            shadowOf(settings).clickMenuItem(item);
            // The message begins with a space, and the match is exact.
            assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bannerIsLoadedWithANetworkAndGoneWithout() {
        SettingsActivity online = Robolectric.setupActivity(SettingsActivity.class);
        AdView banner = online.findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Under the default active network the banner stays visible and receives a load request.
        assertNotNull(banner.request);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the next setup: with no active network, that activity's banner is gone and is
        // never asked to load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SettingsActivity offline = Robolectric.setupActivity(SettingsActivity.class);
        banner = offline.findViewById(R.id.ad_view);
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(banner.request);
    }
}
