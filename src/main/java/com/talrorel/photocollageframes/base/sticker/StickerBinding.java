package com.talrorel.photocollageframes.base.sticker;

import android.graphics.Bitmap;

/**
 * Ties a sticker view to the bitmap it was given; the activity's listeners remove the view
 * through it.
 */
public class StickerBinding {
    /**
     * The view is the only state kept; listeners reach the view to remove through it.
     */
    public final StickerView view;

    public StickerBinding(StickerView view, Bitmap bitmap) {
        // The bitmap is the one the view already draws; nothing reads it back from here.
        this.view = view;
    }
}
