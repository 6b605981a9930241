package com.talrorel.photocollageframes.base.cropview.window.handle;

import android.graphics.RectF;

import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * Handle at a corner of the crop window: drags its two edges.
 */
class EdgeCropCorner extends EdgeCropBase {
    EdgeCropCorner(Edge horizontalEdge, Edge verticalEdge) {
        super(horizontalEdge, verticalEdge);
    }

    @Override
    void adjustEdges(float x, float y, float aspectRatio, RectF imageBounds, float minSize) {
        // The edge that the touch pulls further leads, the other follows the aspect ratio
        float fixedX = (verticalEdge == Edge.LEFT ? Edge.RIGHT : Edge.LEFT).getCoordinate();
        float fixedY = (horizontalEdge == Edge.TOP ? Edge.BOTTOM : Edge.TOP).getCoordinate();
        boolean widthLeads = Math.abs(x - fixedX) / Math.abs(y - fixedY) > aspectRatio;
        Edge primaryEdge = widthLeads ? verticalEdge : horizontalEdge;
        Edge secondaryEdge = widthLeads ? horizontalEdge : verticalEdge;

        primaryEdge.adjustCoordinate(x, y, imageBounds, minSize, aspectRatio);
        secondaryEdge.adjustToAspectRatio(aspectRatio);
        // Where the follower leaves the image it stops there and the leader is pulled back
        if (secondaryEdge.isOutsideMargin(imageBounds, minSize)) {
            secondaryEdge.snapToRect(imageBounds);
            primaryEdge.adjustToAspectRatio(aspectRatio);
        }
    }
}
