package com.talrorel.photocollageframes.base.cropview.window.handle;

import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * Handle that drags the top or the bottom edge.
 */
class EdgeCropSide extends EdgeCropBase {
    /**
     * The edge fills the horizontal slot, so only y moves it.
     */
    EdgeCropSide(Edge edge) {
        super(edge, null);
    }
}
