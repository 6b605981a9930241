package com.talrorel.photocollageframes.base.cropview.window.edge;

import android.graphics.RectF;

import com.talrorel.photocollageframes.base.cropview.util.AspectRatioUtil;

/**
 * The four edges of the crop window, in view pixels. There is one crop window at a time, so the
 * coordinates are kept here.
 */
public enum Edge {
    /**
     * The order matters: isNewRectangleOutOfBounds indexes by ordinal and finds the opposite edge
     * two places on.
     */
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    // Smallest width and height of the crop window
    public static final int MIN_CROP_LENGTH_PX = 40;

    /**
     * Shared by every crop view, as each enum constant exists once.
     */
    private float coordinate;

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * The window moves without resizing when two opposite edges get the same distance.
     */
    public void offset(float distance) {
        coordinate += distance;
    }

    public float getCoordinate() {
        return coordinate;
    }

    /**
     * Moves this edge to the touch (x for a side edge, y for top and bottom). Within
     * imageSnapRadius of the image's side, or past it, the edge snaps to that side; otherwise it
     * stays far enough from its opposite edge that the window keeps the minimum size at the
     * given aspect ratio (1 for a free window).
     */
    public void adjustCoordinate(float x, float y, RectF imageRect, float imageSnapRadius, float aspectRatio) {
        // Smallest distance to the opposite edge: the width must keep MIN and so must the height
        float minWidth = MIN_CROP_LENGTH_PX * Math.max(1.0F, aspectRatio);
        // e.g. ratio 2: minWidth 80, minHeight 40; ratio 0.5: 40 and 80; ratio 1: 40 both ways.
        float minHeight = MIN_CROP_LENGTH_PX * Math.max(1.0F, 1.0F / aspectRatio);
        switch (this) {
            case LEFT:
                // The difference is negative past the side, so that snaps too; otherwise the edge
                // stops minWidth left of RIGHT.
                coordinate = x - imageRect.left < imageSnapRadius ? imageRect.left : Math.min(x, RIGHT.coordinate - minWidth);
                break;
            case TOP:
                coordinate = y - imageRect.top < imageSnapRadius ? imageRect.top : Math.min(y, BOTTOM.coordinate - minHeight);
                break;
            case RIGHT:
                coordinate = imageRect.right - x < imageSnapRadius ? imageRect.right : Math.max(x, LEFT.coordinate + minWidth);
                break;
            default:
                coordinate = imageRect.bottom - y < imageSnapRadius ? imageRect.bottom : Math.max(y, TOP.coordinate + minHeight);
                break;
        }
    }

    /**
     * Places this edge from the other three so that the window has the given aspect ratio.
     */
    public void adjustToAspectRatio(float aspectRatio) {
        switch (this) {
            case LEFT:
                // Reads the other edges as they are now, so they must be placed first.
                coordinate = RIGHT.coordinate - AspectRatioUtil.calculateWidth(getHeight(), aspectRatio);
                break;
            case TOP:
                coordinate = BOTTOM.coordinate - AspectRatioUtil.calculateHeight(getWidth(), aspectRatio);
                break;
            case RIGHT:
                coordinate = LEFT.coordinate + AspectRatioUtil.calculateWidth(getHeight(), aspectRatio);
                break;
            default:
                coordinate = TOP.coordinate + AspectRatioUtil.calculateHeight(getWidth(), aspectRatio);
                break;
        }
    }

    /**
     * Whether the window would leave the image if the given edge snapped to the image, its
     * opposite edge moved back by the same distance and this edge then followed the aspect ratio.
     */
    public boolean isNewRectangleOutOfBounds(Edge edge, RectF imageRect, float aspectRatio) {
        float[] c = {LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
        // e.g. LEFT at 30 with the image side at 0: offset -30, so LEFT goes to 0 and RIGHT moves
        // 30 further right.
        float offset = edge.imageSide(imageRect) - edge.coordinate;
        c[edge.ordinal()] += offset;
        // The opposite edge is two places on in the order LEFT, TOP, RIGHT, BOTTOM
        c[(edge.ordinal() + 2) % 4] -= offset;
        switch (this) {
            case LEFT:
                c[0] = c[2] - AspectRatioUtil.calculateWidth(c[3] - c[1], aspectRatio);
                break;
            case TOP:
                c[1] = c[3] - AspectRatioUtil.calculateHeight(c[2] - c[0], aspectRatio);
                break;
            case RIGHT:
                c[2] = c[0] + AspectRatioUtil.calculateWidth(c[3] - c[1], aspectRatio);
                break;
            default:
                c[3] = c[1] + AspectRatioUtil.calculateHeight(c[2] - c[0], aspectRatio);
                break;
        }
        return c[0] < imageRect.left || c[1] < imageRect.top || c[2] > imageRect.right || c[3] > imageRect.bottom;
    }

    /**
     * Moves this edge onto the image's side and returns the distance it moved.
     */
    public float snapToRect(RectF imageRect) {
        float oldCoordinate = coordinate;
        coordinate = imageSide(imageRect);
        // Positive when the edge moved right or down.
        return coordinate - oldCoordinate;
    }

    /**
     * Whether this edge is closer than margin to the image's side, or past it.
     */
    public boolean isOutsideMargin(RectF rect, float margin) {
        switch (this) {
            case LEFT:
                // Negative once past the side, which also counts.
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    private float imageSide(RectF imageRect) {
        switch (this) {
            case LEFT:
                return imageRect.left;
            case TOP:
                return imageRect.top;
            case RIGHT:
                return imageRect.right;
            default:
                return imageRect.bottom;
        }
    }

    /**
     * Negative if LEFT passes RIGHT.
     */
    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
