package com.talrorel.photocollageframes.base.collage;

/**
 * The cells of one page (one template), and the index of the cell drawn on top of the others.
 */
public class PhotoRow {
    /**
     * Keeps the caller's array itself, so later changes to it show here.
     */
    public PhotoCell[] cells;
    // -1 when the template has no such cell.
    private int activeIndex = -1;

    public PhotoRow(PhotoCell[] cells) {
        this.cells = cells;
    }

    /**
     * Not checked against cells.length; -1 means no cell is drawn on top.
     */
    public void setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
    }

    public int getActiveIndex() {
        return activeIndex;
    }
}
