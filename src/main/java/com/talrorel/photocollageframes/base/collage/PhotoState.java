package com.talrorel.photocollageframes.base.collage;

/**
 * One per loaded photo; CollageActivity keeps them index-aligned with its bitmaps.
 */
public class PhotoState {
}
