/*
 * Names each place of the crop window that a touch can grab and ties it to an EdgeCropBase helper
 * that knows which Edge values it moves. CropImageView picks a Handle on touch-down and calls
 * updateCropWindow on each move, which changes the shared Edge coordinates.
 */
package com.talrorel.photocollageframes.base.cropview.window.handle;

import android.graphics.RectF;

import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * The places of the crop window a touch can grab.
 */
public enum Handle {
    /**
     * Corners give the horizontal edge first, as EdgeCropBase's constructor expects.
     */
    TOP_LEFT(new EdgeCropCorner(Edge.TOP, Edge.LEFT)),
    TOP_RIGHT(new EdgeCropCorner(Edge.TOP, Edge.RIGHT)),
    BOTTOM_LEFT(new EdgeCropCorner(Edge.BOTTOM, Edge.LEFT)),
    BOTTOM_RIGHT(new EdgeCropCorner(Edge.BOTTOM, Edge.RIGHT)),
    LEFT(new EdgeCropAdjuster(Edge.LEFT)),
    /**
     * TOP and BOTTOM hold their edge as the horizontal one with no vertical edge, so a drag moves
     * only that line.
     */
    TOP(new EdgeCropSide(Edge.TOP)),
    RIGHT(new EdgeCropAdjuster(Edge.RIGHT)),
    BOTTOM(new EdgeCropSide(Edge.BOTTOM)),
    CENTER(new EdgeCropCenter());

    private final EdgeCropBase helper;

    Handle(EdgeCropBase helper) {
        this.helper = helper;
    }

    /**
     * Free drag of this handle to(x, y).
     */
    public void updateCropWindow(float x, float y, RectF imageBounds, float snapRadius) {
        helper.updateCropWindow(x, y, imageBounds, snapRadius);
    }
}
