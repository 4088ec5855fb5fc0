/*
 * Mirrors the color picker's live color into a hex label while the color dialog is open; it writes
 * nothing to preferences.
 */
package com.belvalor.neaonclock;

import android.widget.TextView;

final class ColorChangedListener implements com.larswerkman.holocolorpicker.ColorPicker.OnColorChangedListener {
    final TextView colorHexText;
    final SettingsActivity settingsActivity;

    ColorChangedListener(SettingsActivity settingsActivity, TextView colorHexText) {
        this.settingsActivity = settingsActivity;
        this.colorHexText = colorHexText;
    }


    @Override
    public final void onColorChanged(int color) {
        // Integer.toHexString gives the ARGB value with no zero padding and in lower case, so
        // opaque red 0xFFFF0000 shows as #FFFF0000.
        colorHexText.setText("#" + Integer.toHexString(color).toUpperCase());
    }
}
