/*
 * Settings screen for the clock. On creation it reads each stored preference from ClockPrefs to
 * set the checkbox icons, the time format sample and the size seek bar. Row taps go through
 * onClick, which flips a stored boolean and its icon together. Color is chosen in a dialog whose
 * OK listener saves it, and size is saved by a seek bar listener. A banner ad loads only when a
 * network is present, and an interstitial is preloaded so that the date format row can show it
 * first and open the date format screen once it closes.
 */
package com.belvalor.neaonclock;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.belvalor.neaonclock.util.CheckableRelativeLayout;
import com.belvalor.neaonclock.util.ClockPrefs;
import com.belvalor.neaonclock.util.FontLoader;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Clickable rows, each registered in onCreate with this activity as click listener, so onClick
     * tells them apart by view id.
     */
    CheckableRelativeLayout colorLayout, sizeLayout, dateLayout, dateFormatLayout, timeFormatLayout, showSecondsLayout, dayOfWeekLayout, glowLayout;
    /**
     * Checkbox icons that are kept in step with the matching booleans in ClockPrefs, both when the
     * screen opens and on each tap.
     */
    ImageView dateIcon, dayOfWeekIcon, glowIcon, showSecondsIcon, timeFormatIcon;
    /**
     * Set to this activity in onCreate; the helper listeners read it to reach ClockPrefs, so it is
     * null before onCreate runs.
     */
    Context context;
    TextView timeFormatText;
    SeekBar sizeSeekBar;
    private AdView adView;

    /**
     * Created in onCreate; requestInterstitialAd dereferences it without a null check, so it must
     * only be called after creation.
     */
    private InterstitialAd interstitialAd;

    /**
     * Returns early when a load is already running or an ad is ready, so at most one request is in
     * flight and a ready ad is not replaced.
     */
    private void requestInterstitialAd() {
        if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Reached directly when no interstitial is ready, or from SettingsAdCloseListener after the ad
     * closes; if startActivity throws, the trace is printed and the user stays on this screen.
     */
    final void openDateFormatActivity() {
        try {
            Intent intent = new Intent(SettingsActivity.this, DateformateSelectionActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each toggle case below reads the current stored value, writes its opposite and sets the
        // icon to match the new value; for example, showDate true becomes unchecked icon and
        // stored false.
        switch (v.getId()) {
            case R.id.layoutColor:
                LayoutInflater inflater = getLayoutInflater();
                // Inflated with a null parent because the AlertDialog hosts the view once setView
                // is called.
                View dialogLayout = inflater.inflate(R.layout.color_picker_dialog, null);
                if (null != dialogLayout) {
                    ColorPicker picker = dialogLayout.findViewById(R.id.picker);
                    OpacityBar opacityBar = dialogLayout.findViewById(R.id.opacitybar);

                    final TextView colorHexText = dialogLayout.findViewById(R.id.hex_code);
                    // The saturation/value bar and opacity bar are joined to the picker, and each
                    // is seeded with the picker's current color so all three start in step.
                    picker.addSVBar(dialogLayout.findViewById(R.id.svbar));
                    picker.addOpacityBar(opacityBar);
                    // The stored clock color is shown as the picker's old center color, so the
                    // user can compare the new choice with the current one.
                    picker.setOldCenterColor(ClockPrefs.getClockColor(context));
                    // Live changes only update the hex label; nothing is saved until OK.
                    picker.setOnColorChangedListener(new ColorChangedListener(this, colorHexText));

                    AlertDialog.Builder colorPickerDialog = new AlertDialog.Builder(SettingsActivity.this);
                    colorPickerDialog.setView(dialogLayout);
                    colorPickerDialog.setTitle("Choose your color");
                    // A back press or an outside tap dismisses the dialog without saving, just
                    // like Cancel.
                    colorPickerDialog.setCancelable(true);

                    // A null listener makes Cancel simply dismiss the dialog and leave the stored
                    // color as it was.
                    colorPickerDialog.setNegativeButton("Cancel", null);

                    colorPickerDialog.setPositiveButton("OK", new ColorConfirmListener(this, picker));

                    colorPickerDialog.create().show();
                }
                break;

            case R.id.layoutDate:
                if (ClockPrefs.isShowDate(context)) {
                    dateIcon.setImageResource(R.drawable.checkbox_unchecked);
                    ClockPrefs.setShowDate(context, false);
                } else {
                    dateIcon.setImageResource(R.drawable.checkbox_checked);
                    ClockPrefs.setShowDate(context, true);
                }
                break;

            case R.id.layoutDayofweek:
                if (ClockPrefs.isShowDayOfWeek(context)) {
                    dayOfWeekIcon.setImageResource(R.drawable.checkbox_unchecked);
                    ClockPrefs.setShowDayOfWeek(context, false);
                } else {
                    dayOfWeekIcon.setImageResource(R.drawable.checkbox_checked);
                    ClockPrefs.setShowDayOfWeek(context, true);
                }
                break;

            case R.id.layoutGlow:
                if (ClockPrefs.isGlow(context)) {
                    glowIcon.setImageResource(R.drawable.checkbox_unchecked);
                    ClockPrefs.setGlow(context, false);
                } else {
                    glowIcon.setImageResource(R.drawable.checkbox_checked);
                    ClockPrefs.setGlow(context, true);
                }
                break;

            case R.id.layoutShowSeconds:
                if (ClockPrefs.isShowSeconds(context)) {
                    showSecondsIcon.setImageResource(R.drawable.checkbox_unchecked);
                    ClockPrefs.setShowSeconds(context, false);
                } else {
                    showSecondsIcon.setImageResource(R.drawable.checkbox_checked);
                    ClockPrefs.setShowSeconds(context, true);
                }
                break;

            case R.id.layoutDateformat:
                // The date format screen is reached through the interstitial when one is ready,
                // otherwise at once.
                showAdThenDateFormat();
                break;

            case R.id.layoutTimeformat:
                // A stored true pairs with the sample text 13:00 and false with 1:00 AM; the
                // sample label changes together with the icon and the preference.
                if (ClockPrefs.isTimeFormat(context)) {
                    timeFormatIcon.setImageResource(R.drawable.checkbox_unchecked);
                    timeFormatText.setText("1:00 AM");
                    ClockPrefs.setTimeFormat(context, false);
                } else {
                    timeFormatIcon.setImageResource(R.drawable.checkbox_checked);
                    timeFormatText.setText("13:00");
                    ClockPrefs.setTimeFormat(context, true);
                }
                break;

        }

    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.settingsactivity);
        // Assigned before the first ClockPrefs read in this method, since every read passes this
        // context.
        context = this;

        colorLayout = findViewById(R.id.layoutColor);
        sizeLayout = findViewById(R.id.layoutSize);
        dateFormatLayout = findViewById(R.id.layoutDateformat);
        timeFormatLayout = findViewById(R.id.layoutTimeformat);
        showSecondsLayout = findViewById(R.id.layoutShowSeconds);
        dateLayout = findViewById(R.id.layoutDate);
        dayOfWeekLayout = findViewById(R.id.layoutDayofweek);
        glowLayout = findViewById(R.id.layoutGlow);

        colorLayout.setOnClickListener(this);
        sizeLayout.setOnClickListener(this);
        dateFormatLayout.setOnClickListener(this);
        timeFormatLayout.setOnClickListener(this);
        showSecondsLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        dayOfWeekLayout.setOnClickListener(this);
        glowLayout.setOnClickListener(this);

        timeFormatIcon = findViewById(R.id.imgTimeformat);
        showSecondsIcon = findViewById(R.id.imgShowSeconds);
        dateIcon = findViewById(R.id.imgDate);
        dayOfWeekIcon = findViewById(R.id.imgDayofweek);
        glowIcon = findViewById(R.id.imgGlow);
        timeFormatText = findViewById(R.id.txtTimeformat1);
        // The initial icons and sample text use the same mapping as onClick, so the screen opens
        // showing the stored state.
        if (ClockPrefs.isTimeFormat(context)) {
            timeFormatIcon.setImageResource(R.drawable.checkbox_checked);
            timeFormatText.setText("13:00");
        } else {
            timeFormatIcon.setImageResource(R.drawable.checkbox_unchecked);
            timeFormatText.setText("1:00 AM");
        }
        if (ClockPrefs.isShowSeconds(context)) {
            showSecondsIcon.setImageResource(R.drawable.checkbox_checked);
        } else {
            showSecondsIcon.setImageResource(R.drawable.checkbox_unchecked);
        }
        if (ClockPrefs.isShowDate(context)) {
            dateIcon.setImageResource(R.drawable.checkbox_checked);
        } else {
            dateIcon.setImageResource(R.drawable.checkbox_unchecked);
        }
        if (ClockPrefs.isShowDayOfWeek(context)) {
            dayOfWeekIcon.setImageResource(R.drawable.checkbox_checked);
        } else {
            dayOfWeekIcon.setImageResource(R.drawable.checkbox_unchecked);
        }
        if (ClockPrefs.isGlow(context)) {
            glowIcon.setImageResource(R.drawable.checkbox_checked);
        } else {
            glowIcon.setImageResource(R.drawable.checkbox_unchecked);
        }

        // One typeface, loaded once, is applied to every label on the screen.
        Typeface typeFace = FontLoader.getAvenirTypeface(context);
        ((TextView) findViewById(R.id.txtColor)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtColor1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtSize)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtSize1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtSmall)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtLarge)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtShowSeconds)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtShowSeconds1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtDate)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtDate1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtDayofweek)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtDayofweek1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtGlow)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtGlow1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtDateformat)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtDateformat1)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.txtTimeformat)).setTypeface(typeFace);
        timeFormatText.setTypeface(typeFace);

        sizeSeekBar = findViewById(R.id.seekBar1);
        // The bar is seeded from the stored size before the listener is attached, so this
        // setProgress does not write the value back.
        sizeSeekBar.setProgress(ClockPrefs.getClockSize(context));
        // The bar's range is 0 to 60, and that range bounds every size the listener can store.
        sizeSeekBar.setMax(60);
        // From here on, every progress change, not only a user drag, saves the size through the
        // listener.
        sizeSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));

        adView = findViewById(R.id.ad_view);
        // The network is checked only at creation; with no connection the banner stays hidden
        // until the activity is created again.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            loadBannerAd();
        } else {
            adView.setVisibility(View.GONE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar title font comes from the asset named in AppConstants.
        final Typeface mCustomTypeface = Typeface.createFromAsset(getAssets(), AppConstants.fontFileName);
        toolbar.setTitle(R.string.app_name);
        TextView titleTextview = toolbar.findViewById(R.id.toolbar_title);
        titleTextview.setTypeface(mCustomTypeface);
        setSupportActionBar(toolbar);
        // The built-in action bar title is cleared so that only the custom toolbar_title view
        // shows a title.
        getSupportActionBar().setTitle(null);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // Action bar elevation is only set on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ab.setElevation(25.0F);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // The close listener is attached before the load, so closing the ad always goes on to the
        // date format screen.
        interstitialAd.setAdListener(new SettingsAdCloseListener(this));
        // Preloading at creation gives the ad time to be ready by the time the date format row is
        // tapped.
        requestInterstitialAd();
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return true;
            case R.id.rate_us:
                Intent rateUsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.rateUrl));
                // If no app can open the store link, ActivityNotFoundException is caught and a
                // toast is shown instead.
                try {
                    startActivity(rateUsIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.moreapp:
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.moreAppsUrl));
                try {
                    startActivity(moreAppsIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.share_app:

                // The share message is the fixed share text followed by the rating link, sent as
                // plain text through ACTION_SEND.
                String shareApplicationMessage = AppConstants.shareText + AppConstants.rateUrl;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareApplicationMessage);
                startActivity(sharingIntent);
                break;

            default:
                // Items this screen does not know are left to the superclass.
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows the interstitial if it is ready; its close listener then opens the date format screen.
    private void showAdThenDateFormat() {
        // With no ready ad, the screen opens at once so the user never waits on an ad load.
        if (null != interstitialAd && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openDateFormatActivity();
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null; otherwise it returns whether that network is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connMgr.getActiveNetworkInfo() != null
                && connMgr.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
