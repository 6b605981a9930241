package com.talrorel.photocollageframes.base.cropview.window.handle;

import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * Handle at a corner of the crop window: drags its two edges.
 */
class EdgeCropCorner extends EdgeCropBase {
    /**
     * TOP or BOTTOM first, then LEFT or RIGHT.
     */
    EdgeCropCorner(Edge horizontalEdge, Edge verticalEdge) {
        super(horizontalEdge, verticalEdge);
    }
}
