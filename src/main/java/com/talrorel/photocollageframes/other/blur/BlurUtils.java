/*
 * Blurs a bitmap in place through the native blurBitmap inherited from StackNative, after
 * rejecting null or unsupported configs and, unless isRecycle is true, switching to a mutable
 * copy.
 */
package com.talrorel.photocollageframes.other.blur;

import android.graphics.Bitmap;

public final class BlurUtils extends StackNative {
    public static Bitmap blur(Bitmap bitmap, int radius, boolean isRecycle) {
        Bitmap originalBitmap;
        // A radius below 1 returns null before any checks run, so a null bitmap is not rejected
        // then.
        if (radius < 1) {
            return null;
        }
        originalBitmap = prepareBitmap(bitmap, isRecycle);
        // Radius 1 skips the native call and returns the prepared bitmap unchanged.
        if (radius != 1) {
            blurBitmap(originalBitmap, radius);
        }
        return originalBitmap;
    }

    // Returns the original bitmap when it may be modified in place, otherwise a mutable copy.
    private static Bitmap prepareBitmap(Bitmap original, boolean isRecycle) {
        if (original == null) {
            throw new NullPointerException("Blur bitmap original isn't null");
        }
        Bitmap.Config config = original.getConfig();
        if (config != Bitmap.Config.ARGB_8888 &&
                config != Bitmap.Config.RGB_565) {
            throw new RuntimeException("Blur bitmap only supported Bitmap.Configgg.ARGB_8888 " +
                    "and Bitmap.Configgg.RGB_565.");
        }
        return !isRecycle ? original.copy(config, true) : original;
    }
}
