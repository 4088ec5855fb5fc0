/*
 * Saves the clock size each time the settings seek bar's progress changes; the touch start and
 * stop callbacks do nothing.
 */
package com.belvalor.neaonclock;

import android.widget.SeekBar;

import com.belvalor.neaonclock.util.ClockPrefs;

final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsActivity settingsActivity;

    SettingsSeekBarListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so any setProgress call made while this listener is attached
        // also writes the stored size.
        ClockPrefs.setClockSize(settingsActivity.context, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
