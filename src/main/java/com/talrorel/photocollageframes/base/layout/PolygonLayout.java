/*
 * Holds one collage layout: the cell corner arrays it is given, an initially empty masks list, a
 * selected index that starts at -1, and optional per-cell index arrays.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PolygonLayout {
    public List<CellSize> masks;
    //Contains vertex coords of all cells
    public List<PointF[]> cells;

    public int selected = -1;

    public boolean flagged = false;

    public int getSelected() {
        return selected;
    }

    public int[][] cellIndices = null;

    public int[] getCellIndices(int i) {
        if (cellIndices == null) {
            return null;
        }
        if (i >= cellIndices.length || i < 0) {
            return null;
        }
        return cellIndices[i];
    }


    public PolygonLayout(List<PointF[]> cells) {
        this.masks = new ArrayList<>();
        this.cells = cells;
    }

    public void setSelected(int selected) {
        // Out-of-range values, including -1, are ignored, so this setter never clears the
        // selection.
        if (selected < 0 || selected >= this.cells.size()) {
            return;
        }
        this.selected = selected;
    }
}
