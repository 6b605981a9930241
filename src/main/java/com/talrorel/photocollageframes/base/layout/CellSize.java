package com.talrorel.photocollageframes.base.layout;

/**
 * Marks one cell of a layout as a masked shape: the cell's index and the mask's drawable id.
 */
public class CellSize {
    public int cellIndex;
    public int maskId;

    public CellSize(int cellIndex, int maskId) {
        this.cellIndex = cellIndex;
        this.maskId = maskId;
    }
}
