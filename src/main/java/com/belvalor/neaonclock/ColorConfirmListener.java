/*
 * Saves the picker's color as the clock color when the color dialog's OK button is pressed; until
 * then, moving the picker changes nothing stored.
 */
package com.belvalor.neaonclock;

import android.content.DialogInterface;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.belvalor.neaonclock.util.ClockPrefs;

final class ColorConfirmListener implements DialogInterface.OnClickListener {
    final ColorPicker colorPicker;
    final SettingsActivity settingsActivity;

    ColorConfirmListener(SettingsActivity settingsActivity, ColorPicker colorPicker) {
        this.settingsActivity = settingsActivity;
        this.colorPicker = colorPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The color is read at click time, so the picker's position when OK is pressed is what
        // gets stored.
        ClockPrefs.setClockColor(settingsActivity.context, colorPicker.getColor());
    }
}
