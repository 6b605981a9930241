/*
 * Writes errors to the Android log under the given tag while enabled is true.
 */
package com.talrorel.photocollageframes.other.util;

import android.util.Log;

public class Logger {

    private static String tag = "LOGGER";

    public static boolean enabled = true;

    public static void logError(String textTag, String textErr) {
        if (enabled) {
            Log.e(textTag, textErr);
        }
    }

}
