package com.talrorel.photocollageframes.base.cropview.window.handle;

import android.graphics.RectF;

import com.talrorel.photocollageframes.base.cropview.util.AspectRatioUtil;
import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * Handle that drags the top or the bottom edge; with a fixed aspect ratio left and right move
 * equally(EdgeCropAdjuster does the same for a side edge).
 */
class EdgeCropSide extends EdgeCropBase {
    private Edge edgeModel;

    EdgeCropSide(Edge edge) {
        super(edge, null);
        this.edgeModel = edge;
    }

    @Override
    void adjustEdges(float x, float y, float aspectRatio, RectF imageBounds, float minSize) {
        edgeModel.adjustCoordinate(x, y, imageBounds, minSize, aspectRatio);

        // Half of the width change needed for the aspect ratio, split between left and right
        float halfDelta = (AspectRatioUtil.calculateWidth(Edge.getHeight(), aspectRatio) - Edge.getWidth()) / 2f;
        Edge.LEFT.offset(-halfDelta);
        Edge.RIGHT.offset(halfDelta);

        if (Edge.LEFT.isOutsideMargin(imageBounds, minSize) && !edgeModel.isNewRectangleOutOfBounds(Edge.LEFT, imageBounds, aspectRatio)) {
            Edge.RIGHT.offset(-Edge.LEFT.snapToRect(imageBounds));
            edgeModel.adjustToAspectRatio(aspectRatio);
        }
        if (Edge.RIGHT.isOutsideMargin(imageBounds, minSize) && !edgeModel.isNewRectangleOutOfBounds(Edge.RIGHT, imageBounds, aspectRatio)) {
            Edge.LEFT.offset(-Edge.RIGHT.snapToRect(imageBounds));
            edgeModel.adjustToAspectRatio(aspectRatio);
        }
    }
}
