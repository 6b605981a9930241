package com.talrorel.photocollageframes.base.layout;

/**
 * A plain mutable holder for a cell's pixel width and height, with no validation.
 */
public class CellSize {
    public int width;
    public int height;

    public CellSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
