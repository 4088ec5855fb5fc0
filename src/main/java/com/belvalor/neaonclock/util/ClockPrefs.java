/*
 * Reads and writes eight clock display settings in one private SharedPreferences file named after
 * the app's package. Each setting has a getter, which returns a fixed default until the setting
 * has been saved, and a setter that stores the value with commit(). The class keeps no state
 * besides the key strings. Every call fetches the preferences through the given Context, so any
 * Context from this app reaches the same file.
 */
package com.belvalor.neaonclock.util;

import android.content.Context;
import android.graphics.Color;

/**
 * Preference storage. The class designed to be a proxy for Android default
 * SharedPreferences.
 */
public final class ClockPrefs {
	/**
	 * These strings are the names under which values are saved; if one is renamed, values saved
	 * earlier can no longer be found and the getter returns its default.
	 */
	private static String clockColorKey = "clock_color_pref";
	private static String timeFormatKey = "time_format_pref";
	private static String clockSizeKey = "clock_size_pref";
	private static String showSecondsKey = "show_seconds_pref";
	private static String dateFormatKey = "date_format_pref";
	private static String showDateKey = "show_date_pref";
	private static String showDayOfWeekKey = "show_dayofweek_pref";
	private static String glowKey = "glow_pref";

	// ------------------------------------------------------------- Clock color

	public static int getClockColor(Context context) {
		// Returns Color.MAGENTA until setClockColor has stored a value.
		return context
				.getSharedPreferences(context.getPackageName(),
						Context.MODE_PRIVATE)
				.getInt(clockColorKey, Color.MAGENTA);
	}

	public static void setClockColor(Context context, int color) {
		// commit() writes the change synchronously on the calling thread, so a getter called right
		// after sees the new value; every setter below follows this pattern.
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(clockColorKey, color)
				.commit();
	}

	// ------------------------------------------------------------ Time format

	public static boolean isTimeFormat(Context context) {
		// Returns false until a value has been stored.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(timeFormatKey, false);
	}

	public static void setTimeFormat(Context context, boolean time_format) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putBoolean(timeFormatKey, time_format).commit();
	}

	// ----------------------------------------------------------- Clock size

	public static int getClockSize(Context context) {
		// Returns 60 until setClockSize has stored a value.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(clockSizeKey, 60);
	}

	public static void setClockSize(Context context, int clockSize) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(clockSizeKey, clockSize)
				.commit();
	}

	// ----------------------------------------------------- Display sec's

	public static boolean isShowSeconds(Context context) {
		// Seconds are shown by default (true) until a value has been stored.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(showSecondsKey, true);
	}

	public static void setShowSeconds(Context context, boolean show_seconds) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putBoolean(showSecondsKey, show_seconds).commit();
	}

	// ----------------------------------------------------- Show date format

	public static int getDateFormat(Context context) {
		// Returns 0 by default; TextStyleAdapter compares this value with list positions, so with
		// nothing stored the first row shows as checked.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(dateFormatKey, 0);
	}

	public static void setDateFormat(Context context, int dateFormat) {
		// The value is stored without a range check; an index outside the list's positions, such
		// as 5 for a three-item list, leaves no row checked in TextStyleAdapter.
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(dateFormatKey, dateFormat)
				.commit();
	}

	// ----------------------------------------------------------- Show date

	public static boolean isShowDate(Context context) {
		// The date is shown by default (true) until a value has been stored.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(showDateKey, true);
	}

	public static void setShowDate(Context context, boolean show_date) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putBoolean(showDateKey, show_date).commit();
	}
	
	// ----------------------------------------------------------- Show day of week

	public static boolean isShowDayOfWeek(Context context) {
		// The day of the week is shown by default (true) until a value has been stored.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(showDayOfWeekKey, true);
	}

	public static void setShowDayOfWeek(Context context, boolean show_dayofweek) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putBoolean(showDayOfWeekKey, show_dayofweek).commit();
	}

	// ----------------------------------------------------------- Glow/Shadow
	public static boolean isGlow(Context context) {
		// Returns true until setGlow has stored false.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(glowKey, true);
	}

	public static void setGlow(Context context, boolean glow) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(glowKey, glow).commit();
	}
}
