package com.talrorel.photocollageframes.base.colorpick;

/**
 * Told the colour a LineColorPicker tap selected.
 */
public interface OnColorChangedListener {
    /**
     * Called on the release, after the picker has marked the colour selected.
     */
    void onColorChanged(int color);
}
