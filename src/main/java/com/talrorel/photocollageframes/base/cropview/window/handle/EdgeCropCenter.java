package com.talrorel.photocollageframes.base.cropview.window.handle;

import android.graphics.RectF;

import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * Handle inside the crop window: moves the whole window, which keeps its size and so its ratio.
 */
class EdgeCropCenter extends EdgeCropBase {
    EdgeCropCenter() {
        super(null, null);
    }

    /**
     * Puts the window's centre at (x, y), then shifts it back inside the image.
     */
    @Override
    void updateCropWindow(float x, float y, RectF imageBounds, float snapRadius) {
        // Moves the window so its centre lands on (x, y); CropImageView's offset makes (x, y) the
        // grabbed centre.
        float dx = x - (Edge.LEFT.getCoordinate() + Edge.RIGHT.getCoordinate()) / 2f;
        float dy = y - (Edge.TOP.getCoordinate() + Edge.BOTTOM.getCoordinate()) / 2f;
        Edge.LEFT.offset(dx);
        Edge.RIGHT.offset(dx);
        Edge.TOP.offset(dy);
        Edge.BOTTOM.offset(dy);

        // Within snapRadius of a side, or past it, the window sits flush on that side and the
        // opposite edge moves the same distance, so the size holds. e.g. LEFT at -12 with the side
        // at 0: RIGHT moves 12 right.
        if (Edge.LEFT.isOutsideMargin(imageBounds, snapRadius))
            Edge.RIGHT.offset(Edge.LEFT.snapToRect(imageBounds));
        else if (Edge.RIGHT.isOutsideMargin(imageBounds, snapRadius))
            Edge.LEFT.offset(Edge.RIGHT.snapToRect(imageBounds));
        if (Edge.TOP.isOutsideMargin(imageBounds, snapRadius))
            Edge.BOTTOM.offset(Edge.TOP.snapToRect(imageBounds));
        else if (Edge.BOTTOM.isOutsideMargin(imageBounds, snapRadius))
            Edge.TOP.offset(Edge.BOTTOM.snapToRect(imageBounds));
    }
}
