package com.talrorel.photocollageframes.base.cropview.util;

/**
 * Sizes of a crop window from its aspect ratio (width / height).
 */
public class AspectRatioUtil {

    public static float calculateWidth(float height, float aspectRatio) {
        return height * aspectRatio;
    }

    /**
     * A ratio of 0 gives an infinite height, as float division doesn't throw.
     */
    public static float calculateHeight(float width, float aspectRatio) {
        return width / aspectRatio;
    }
}
