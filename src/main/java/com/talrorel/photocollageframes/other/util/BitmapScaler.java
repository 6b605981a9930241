package com.talrorel.photocollageframes.other.util;

import android.graphics.Bitmap;

public class BitmapScaler {

    // A filtered copy of the bitmap at exactly width by height.
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept: a 100x50 bitmap asked for at 40x40 comes out squashed.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
