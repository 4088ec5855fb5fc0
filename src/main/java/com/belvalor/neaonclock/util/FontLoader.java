/*
 * Loads the app's two typefaces from font files in the assets; each call builds a new Typeface
 * from its asset.
 */
package com.belvalor.neaonclock.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces storage. The class responsible for fonts loading.
 */
public final class FontLoader {
	public static Typeface getAvenirTypeface(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "AvenirLTStd-Roman.otf");
	}

	public static Typeface getDigitalTypeface(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "digital7.ttf");
	}
}
