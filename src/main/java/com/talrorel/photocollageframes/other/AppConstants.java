/*
 * Holds app-wide values: the screen size, store and publisher strings, and a random integer
 * helper. The screen size is zero until measureScreen reads it from an Activity's default display.
 */
package com.talrorel.photocollageframes.other;

import android.app.Activity;
import android.util.DisplayMetrics;

public class AppConstants {
    public static int screenWidth;
    public static int screenHeight;
    public static String supportEmail = "example@yourdomain.com";
    public static String publisherName = "Your+Publisher";
    public static String publisherTag = "Your+Publisher";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static int randomInRange(int min, int max) {
        int range = (max - min) + 1;
        // Both ends are inclusive: min 1 and max 6 give range 6, a cast result of 0 to 5, and then
        // 1 is added.
        return (int) (Math.random() * range) + min;
    }

    public static void measureScreen(Activity act){
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
