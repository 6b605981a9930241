package com.talrorel.photocollageframes.base.cropview.window.handle;

import android.graphics.RectF;

import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * A handle of the crop window over a horizontal edge (TOP or BOTTOM) and a vertical edge (LEFT or
 * RIGHT); a side handle has only one of them.
 */
abstract class EdgeCropBase {
    // Aspect ratio of a free window: the minimum size is then the same both ways
    private static final float FREE_ASPECT_RATIO = 1.0F;

    /**
     * null when the handle has no edge on that axis.
     */
    final Edge horizontalEdge;
    final Edge verticalEdge;

    EdgeCropBase(Edge horizontalEdge, Edge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /**
     * Free drag: the handle's edges follow the touch.
     */
    void updateCropWindow(float x, float y, RectF imageBounds, float snapRadius) {
        // Each edge reads only its own axis of (x, y), so a corner moves two edges and a side
        // moves one.
        if (horizontalEdge != null)
            horizontalEdge.adjustCoordinate(x, y, imageBounds, snapRadius, FREE_ASPECT_RATIO);
        if (verticalEdge != null)
            verticalEdge.adjustCoordinate(x, y, imageBounds, snapRadius, FREE_ASPECT_RATIO);
    }

    /**
     * Drag at a fixed aspect ratio; a handle that has no own rule for it drags freely.
     */
    void adjustEdges(float x, float y, float aspectRatio, RectF imageBounds, float minSize) {
        updateCropWindow(x, y, imageBounds, minSize);
    }
}
