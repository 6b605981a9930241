/*
 * Loads the ideal_blur native library at class initialization, before blurBitmap can run.
 */
package com.talrorel.photocollageframes.other.blur;

import android.graphics.Bitmap;

class StackNative {

    static {
        System.loadLibrary("ideal_blur");
    }

    protected static native void blurBitmap(Bitmap bitmap, int radius);
}
