package com.talrorel.photocollageframes.base.cropview.window.handle;

import android.graphics.RectF;

import com.talrorel.photocollageframes.base.cropview.util.AspectRatioUtil;
import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;

/**
 * Handle that drags one vertical side edge; top and bottom are then moved equally so the crop
 * window keeps the requested aspect ratio.
 */
class EdgeCropAdjuster extends EdgeCropBase
{
	private Edge edgeModel;

	EdgeCropAdjuster (Edge edgeVector)
	{
		super(null, edgeVector);
		this.edgeModel = edgeVector;
	}

	/**
	 * 주어진 aspect ratio로 Edge Vector를 조절
	 * @param edgeX x coordinate of the touch.
	 * @param edgeY y coordinate of the touch.
	 * @param aspectRatio of crop window.
	 * @param imageBounds of image used to validate and correct bounds.
	 * @param minSize margin used when checking against the image bounds.
	 */
	@Override
	void adjustEdges (float edgeX, float edgeY, float aspectRatio, RectF imageBounds, float minSize)
	{
		// edgeVector를 조절
		edgeModel.adjustCoordinate(edgeX, edgeY, imageBounds, minSize, aspectRatio);

		// Top is read before either edge changes, so both new coordinates come from the same
		// starting rectangle.
		float initialTop = Edge.TOP.getCoordinate();

		// Half of the height change needed for the aspect ratio, split between top and bottom
		float halfDelta = (AspectRatioUtil.calculateHeight(Edge.getWidth(), aspectRatio) - Edge.getHeight()) / 2f;
		float newBottom = Edge.BOTTOM.getCoordinate() + halfDelta;

		// Update top and bottom edge
		Edge.TOP.setCoordinate(initialTop - halfDelta);
		Edge.BOTTOM.setCoordinate(newBottom);

		// Make sure top is still within image boundary
		if (Edge.TOP.isOutsideMargin(imageBounds, minSize))
			if (!edgeModel.isNewRectangleOutOfBounds(Edge.TOP, imageBounds, aspectRatio))
			{
				// Shift the bottom by the same amount and re-apply the aspect ratio
				Edge.BOTTOM.offset(-Edge.TOP.snapToRect(imageBounds));
				edgeModel.adjustToAspectRatio(aspectRatio);
			}

		// Make sure bottom is still within image boundary
		if (Edge.BOTTOM.isOutsideMargin(imageBounds, minSize))
			if (!edgeModel.isNewRectangleOutOfBounds(Edge.BOTTOM, imageBounds, aspectRatio))
			{
				// Shift the top by the same amount and re-apply the aspect ratio
				Edge.TOP.offset(-Edge.BOTTOM.snapToRect(imageBounds));
				edgeModel.adjustToAspectRatio(aspectRatio);
			}
	}
}
