/*
 * Shared string constants: the font asset name used to load typefaces, and the share message and
 * store links that the settings menu uses.
 */
package com.belvalor.neaonclock;

public class AppConstants {
    public static String fontFileName = "AvenirLTStd-Roman.otf";
    public static String shareText = "Hey! Check Out Digital Clock Live Wallpaper;  LED Digital Clock Live Wallpaper also display clock with date and day of week. ";
    public static String rateUrl = "https://play.google.com/store/apps/details?id=com.example.clockapp";
    public static String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
}
