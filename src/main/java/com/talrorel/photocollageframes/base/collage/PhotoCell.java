package com.talrorel.photocollageframes.base.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.NinePatchDrawable;

/**
 * One photo in one cell of a page.
 *
 * Collage: the cell is the polygon `points` (page coordinates, moved by offsetX/offsetY onto the
 * view), inset by the spacing and rounded by the corner effect, or the mask shape scaled into the
 * cell; `matrix` maps the bitmap onto the view.
 *
 * Scrapbook: the photo lies free. `bounds` is its rectangle on the view before it is turned, and
 * `matrix` holds its turn and flips around the centre of `bounds`; moving and sizing change
 * `bounds` alone, so copying another cell's bounds puts the photo at that place and size.
 */
public class PhotoCell {
    // Where the cell lies on the view; touches are tested against rect.
    public Rect rect = new Rect();
    /**
     * The bounding box of points on the view; fit, place and the scrapbook's ratio change work
     * from it.
     */
    public RectF frame = new RectF();
    /**
     * Used only in the scrapbook; it stays empty for a collage photo.
     */
    public RectF bounds = new RectF();
    private PointF[] points;
    private int offsetX;
    private int offsetY;
    private Bitmap bitmap;
    private Bitmap mask;
    private boolean isScrapBook;
    private Bitmap deleteIcon;
    private Bitmap resizeIcon;
    private int viewWidth;
    // The page the points were built for; cell edges on its border get the full spacing.
    private float pageWidth;
    private float pageHeight;
    /**
     * 0 until setBorder; with 0 the inset cell and the grown cell coincide.
     */
    private float space = 0.0F;
    private final Matrix matrix = new Matrix();
    /**
     * Refilled by every photoMatrix call in the scrapbook; a returned matrix is only good until
     * the next call.
     */
    private final Matrix drawMatrix = new Matrix();
    // The inset cell, and the cell grown by the spacing (kept clear around the active cell),
    // both with rounded corners; outside is all but the inset cell.
    private final Path path = new Path();
    private final Path clearPath = new Path();
    private final Path outside = new Path();
    private final RectF innerFrame = new RectF();
    private final RectF clearFrame = new RectF();
    private final Paint cornerPaint = new Paint();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NinePatchDrawable shadow;

    public PhotoCell(PointF[] points, Bitmap bitmap, int[] cellIndices, int offsetX, int offsetY, boolean isScrapBook, int index, boolean rebuild, Bitmap deleteIcon, Bitmap resizeIcon, int viewWidth) {
        this(points, bitmap, cellIndices, offsetX, offsetY, null, isScrapBook, index, rebuild, deleteIcon, resizeIcon, viewWidth);
    }

    /**
     * rebuild is true when the cells are made again for fewer photos: the scrapbook caller then
     * copies each photo's old bounds, so no first placement is made. A collage photo always
     * starts filling its cell. cellIndices and index are not needed for drawing.
     */
    public PhotoCell(PointF[] points, Bitmap bitmap, int[] cellIndices, int offsetX, int offsetY, Bitmap mask, boolean isScrapBook, int index, boolean rebuild, Bitmap deleteIcon, Bitmap resizeIcon, int viewWidth) {
        this.bitmap = bitmap;
        this.mask = mask;
        this.isScrapBook = isScrapBook;
        this.deleteIcon = deleteIcon;
        this.resizeIcon = resizeIcon;
        this.viewWidth = viewWidth;
        // The callers build the first points as a square from the view width.
        this.pageWidth = viewWidth;
        this.pageHeight = viewWidth;
        // DST_IN keeps the layer only where the mask is opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (mask != null) {
            maskPaint.setShader(new BitmapShader(mask, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3.0F);
        framePaint.setColor(Color.WHITE);
        // Geometry comes first: fit and place read frame, which setGeometry sets.
        setGeometry(points, offsetX, offsetY);
        if (!isScrapBook) {
            fit(true);
        } else if (!rebuild) {
            place();
        }
    }

    /**
     * New cell points for another page size (a ratio change). A collage photo fills the new cell
     * afresh; a scrapbook photo keeps its place and size relative to its cell.
     */
    public void update(PointF[] points, int[] cellIndices, int offsetX, int offsetY, boolean isScrapBook, int index, int width, int height) {
        // Copied before setGeometry overwrites frame; the scrapbook mapping needs both.
        RectF oldFrame = new RectF(frame);
        this.pageWidth = width;
        this.pageHeight = height;
        setGeometry(points, offsetX, offsetY);
        if (this.isScrapBook) {
            // The centre moves by each axis' own factor, the size by the smaller one, so the photo
            // keeps its shape. An old 100×100 frame at 0,0 becoming 200×100: sx 2, sy 1, s 1, and
            // a 40×40 photo centred at 50,50 ends centred at 100,50, still 40×40.
            float sx = frame.width() / oldFrame.width();
            float sy = frame.height() / oldFrame.height();
            float s = Math.min(sx, sy);
            float cx = frame.left + (bounds.centerX() - oldFrame.left) * sx;
            float cy = frame.top + (bounds.centerY() - oldFrame.top) * sy;
            float halfWidth = bounds.width() * s / 2.0F;
            float halfHeight = bounds.height() * s / 2.0F;
            bounds.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        } else {
            // The reset also drops turns and flips, so the photo refills the new cell upright.
            matrix.reset();
            fit(true);
        }
    }

    /**
     * Insets the cell by space: half of it on edges shared with other cells, all of it on the
     * page's border, so every gap is space wide. The page size is the one the points were built
     * for, so width and height are not needed here.
     */
    public void setBorder(float space, int width, int height) {
        this.space = space;
        buildPaths();
    }

    public void setCornerEffect(CornerPathEffect effect) {
        cornerPaint.setPathEffect(effect);
        buildPaths();
    }

    /**
     * The shorter side of the cell; the caller scales the spacing by the page's smallest.
     */
    public float getScore() {
        return Math.min(frame.width(), frame.height());
    }

    /**
     * Collage drawing, on the caller's layer: the photo through the inset, rounded cell or through
     * the mask. The active cell, drawn over the others, first clears its grown shape, so the
     * spacing shows around it.
     */
    public void draw(Canvas canvas, int width, int height, int layer, boolean active) {
        if (active) {
            if (mask != null) {
                canvas.drawBitmap(mask, null, clearFrame, clearPaint);
            } else {
                canvas.drawPath(clearPath, clearPaint);
            }
        }
        // The photo goes on a layer of the cell's size, then what lies outside the shape is cut.
        int count = canvas.saveLayer(innerFrame, null);
        canvas.drawBitmap(bitmap, matrix, paint);
        if (mask != null) {
            // Over the whole layer: the shader clamps to the mask's transparent border, so the
            // layer's edge pixels are cut too.
            canvas.drawPaint(maskPaint);
        } else {
            // outside has an inverse fill, so this erases everything in the layer around the
            // rounded cell.
            canvas.drawPath(outside, clearPaint);
        }
        canvas.restoreToCount(count);
    }

    /**
     * Scrapbook drawing: the shadow, the photo, and on the selected one a frame with the delete
     * icon at its top-left and the resize icon at its bottom-right corner.
     */
    public void draw(Canvas canvas, int width, int height, boolean selected) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        // Turns and flips act around the centre of bounds: move it to the origin, apply matrix,
        // move back.
        canvas.save();
        canvas.translate(cx, cy);
        canvas.concat(matrix);
        canvas.translate(-cx, -cy);
        // setShadow must come before the first scrapbook draw. A 1080-pixel view gives a shadow 27
        // pixels wide beyond each side.
        int shadowSize = viewWidth / 40;
        shadow.setBounds((int) bounds.left - shadowSize, (int) bounds.top - shadowSize, (int) bounds.right + shadowSize, (int) bounds.bottom + shadowSize);
        shadow.draw(canvas);
        canvas.drawBitmap(bitmap, null, bounds, paint);
        if (selected) {
            canvas.drawRect(bounds, framePaint);
        }
        canvas.restore();
        // The icons are drawn after the restore, so they stay upright at corners mapped through
        // the photo's turn and flips.
        if (selected) {
            canvas.drawBitmap(deleteIcon, null, iconRect(0.0F, 0.0F), paint);
            canvas.drawBitmap(resizeIcon, null, iconRect(bitmap.getWidth(), bitmap.getHeight()), paint);
        }
    }

    /**
     * 0 Inside (the whole photo in the cell), 1 Fill (the cell covered), 2 right and 3 left by 90
     * degrees, 4 flip horizontal, 5 flip vertical, 8 zoom in, 9 zoom out. Fill and Inside are
     * collage tools.
     */
    public void rotate(int op) {
        // A scrapbook photo turns around its own centre, which is the origin of its matrix.
        float px = isScrapBook ? 0.0F : frame.centerX();
        float py = isScrapBook ? 0.0F : frame.centerY();
        switch (op) {
            case 0:
                // Fill and Inside keep turns and flips and rescale from the current size; in the
                // scrapbook fit does nothing.
                fit(false);
                break;
            case 1:
                fit(true);
                break;
            case 2:
                matrix.postRotate(90.0F, px, py);
                break;
            case 3:
                matrix.postRotate(-90.0F, px, py);
                break;
            case 4:
                matrix.postScale(-1.0F, 1.0F, px, py);
                break;
            case 5:
                matrix.postScale(1.0F, -1.0F, px, py);
                break;
            case 8:
                // Each step is 10%; one zoom out undoes one zoom in.
                scale(1.1F, 1.1F);
                break;
            case 9:
                scale(1.0F / 1.1F, 1.0F / 1.1F);
                break;
            default:
                break;
        }
    }

    public void translate(float dx, float dy) {
        if (isScrapBook) {
            // Only the rectangle moves; matrix stays, so the turn follows the new centre.
            bounds.offset(dx, dy);
        } else {
            matrix.postTranslate(dx, dy);
        }
    }

    /**
     * Scales around the middle: of the photo in the scrapbook, of the cell in the collage.
     */
    public void scale(float sx, float sy) {
        if (isScrapBook) {
            scale(sx, sy, bounds.centerX(), bounds.centerY());
        } else {
            scale(sx, sy, frame.centerX(), frame.centerY());
        }
    }

    public void scale(float sx, float sy, float px, float py) {
        if (isScrapBook) {
            bounds.set(px + (bounds.left - px) * sx, py + (bounds.top - py) * sy, px + (bounds.right - px) * sx, py + (bounds.bottom - py) * sy);
        } else {
            matrix.postScale(sx, sy, px, py);
        }
    }

    /**
     * Turns the photo clockwise on screen by degrees, around its centre (scrapbook) or the
     * cell's centre (collage).
     */
    public void rotateBy(float degrees) {
        if (isScrapBook) {
            // No pivot is needed: photoMatrix applies matrix around the centre of bounds.
            matrix.postRotate(degrees);
        } else {
            matrix.postRotate(degrees, frame.centerX(), frame.centerY());
        }
    }

    /**
     * View pixels per bitmap pixel.
     */
    public float getScale() {
        float[] values = new float[9];
        getMatrixValues(values);
        // The length of the first column stays the scale under any turn: scale 2 turned 90 degrees
        // has MSCALE_X 0 and MSKEW_Y 2, giving 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * The values of the matrix that maps the bitmap onto the view.
     */
    public void getMatrixValues(float[] values) {
        photoMatrix().getValues(values);
    }

    /**
     * The scrapbook photo's centre, around which it turns; null in the collage.
     */
    public float[] getRotationCenter() {
        if (!isScrapBook) {
            return null;
        }
        return new float[]{bounds.centerX(), bounds.centerY()};
    }

    /**
     * Whether the point lies on the photo as it is shown (turned and sized).
     */
    public boolean containsPoint(float x, float y) {
        float[] point = new float[]{x, y};
        Matrix inverse = new Matrix();
        photoMatrix().invert(inverse);
        inverse.mapPoints(point);
        // Tested in bitmap coordinates, so a turned photo is hit on its own area and not on its
        // bounding box.
        return point[0] >= 0.0F && point[1] >= 0.0F && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    public boolean hitDelete(float x, float y) {
        return iconRect(0.0F, 0.0F).contains(x, y);
    }

    public boolean hitResize(float x, float y) {
        return iconRect(bitmap.getWidth(), bitmap.getHeight()).contains(x, y);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * keepPlace: the new bitmap is the same picture (a filter's result) and takes the old one's
     * place on screen. Otherwise it is placed afresh: filling the cell in the collage, at its
     * first placement in the scrapbook.
     */
    public void setBitmap(Bitmap bitmap, boolean keepPlace) {
        Bitmap old = this.bitmap;
        this.bitmap = bitmap;
        if (keepPlace) {
            if (!isScrapBook) {
                // Pre-scaling by old over new size makes the new bitmap cover the old one's area:
                // a 1000-pixel-wide photo replaced by a 500-pixel one gets a factor of 2. The
                // scrapbook needs nothing, as bounds already fixes the area.
                matrix.preScale((float) old.getWidth() / bitmap.getWidth(), (float) old.getHeight() / bitmap.getHeight());
            }
        } else {
            // Turns and flips of the old picture are dropped.
            matrix.reset();
            if (isScrapBook) {
                place();
            } else {
                fit(true);
            }
        }
    }

    public void setShadow(NinePatchDrawable shadow) {
        this.shadow = shadow;
    }

    private void setGeometry(PointF[] points, int offsetX, int offsetY) {
        this.points = points;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (PointF point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        frame.set(left + offsetX, top + offsetY, right + offsetX, bottom + offsetY);
        frame.round(rect);
        buildPaths();
    }

    private void buildPaths() {
        offsetPolygon(path, 0.0F);
        offsetPolygon(clearPath, space);
        // Bounds come from the sharp polygons before rounding; rounding only cuts corners, so the
        // boxes still hold the rounded shapes.
        path.computeBounds(innerFrame, true);
        clearPath.computeBounds(clearFrame, true);
        // The corner effect is applied here, once, so the paths can be drawn with any paint.
        Path corners = new Path();
        cornerPaint.getFillPath(path, corners);
        path.set(corners);
        cornerPaint.getFillPath(clearPath, corners);
        clearPath.set(corners);
        outside.set(path);
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        if (mask != null) {
            Matrix maskMatrix = new Matrix();
            // FILL stretches the mask to the inset cell's box without keeping its proportions.
            maskMatrix.setRectToRect(new RectF(0.0F, 0.0F, mask.getWidth(), mask.getHeight()), innerFrame, Matrix.ScaleToFit.FILL);
            maskPaint.getShader().setLocalMatrix(maskMatrix);
        }
    }

    /**
     * The polygon with each edge moved inward by its spacing less grow, the corners where the
     * moved edges meet.
     */
    private void offsetPolygon(Path out, float grow) {
        int n = points.length;
        float area = 0.0F;
        for (int i = 0; i < n; i++) {
            PointF a = points[i];
            PointF b = points[(i + 1) % n];
            // Shoelace sum, twice the signed area. For the square (0,0),(10,0),(10,10),(0,10) it
            // is 200, and the first edge's normal (-dy, dx) = (0, 1) points down into the square.
            area += a.x * b.y - b.x * a.y;
        }
        // The inside lies to the left of each edge (normal -dy, dx) when the area is positive.
        float side = area < 0.0F ? -1.0F : 1.0F;
        float[] dirX = new float[n];
        float[] dirY = new float[n];
        float[] startX = new float[n];
        float[] startY = new float[n];
        for (int i = 0; i < n; i++) {
            PointF a = points[i];
            PointF b = points[(i + 1) % n];
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float length = (float) Math.hypot(dx, dy);
            // A repeated point leaves a zero direction; its cross products are then 0, so the
            // corner falls back to the moved start.
            if (length > 0.0F) {
                dx /= length;
                dy /= length;
            }
            // With space 10, a shared edge moves 5 in and a border edge 10. For clearPath (grow
            // 10) they move 5 out and 0, so the cleared shape reaches the neighbour's inset edge
            // exactly.
            float distance = (onPageBorder(a, b) ? space : space / 2.0F) - grow;
            dirX[i] = dx;
            dirY[i] = dy;
            startX[i] = a.x - side * dy * distance;
            startY[i] = a.y + side * dx * distance;
        }
        out.reset();
        for (int i = 0; i < n; i++) {
            int prev = (i + n - 1) % n;
            float cross = dirX[prev] * dirY[i] - dirY[prev] * dirX[i];
            float x = startX[i];
            float y = startY[i];
            // Edges in one line meet at the moved start of the second one.
            if (Math.abs(cross) > 1.0E-4F) {
                // t places start[prev] + t·dir[prev] on edge i's moved line.
                float t = ((startX[i] - startX[prev]) * dirY[i] - (startY[i] - startY[prev]) * dirX[i]) / cross;
                x = startX[prev] + t * dirX[prev];
                y = startY[prev] + t * dirY[prev];
            }
            if (i == 0) {
                // The offset is added only here, so points stay in page coordinates.
                out.moveTo(x + offsetX, y + offsetY);
            } else {
                out.lineTo(x + offsetX, y + offsetY);
            }
        }
        out.close();
    }

    private boolean onPageBorder(PointF a, PointF b) {
        // Half a pixel of slack for points that sit on the border up to rounding.
        float e = 0.5F;
        return (a.x <= e && b.x <= e) || (a.y <= e && b.y <= e)
                || (a.x >= pageWidth - e && b.x >= pageWidth - e) || (a.y >= pageHeight - e && b.y >= pageHeight - e);
    }

    /**
     * Collage: sizes the photo, as turned and flipped now, to cover the cell (cover) or to lie
     * whole inside it, centred on the cell.
     */
    private void fit(boolean cover) {
        if (isScrapBook) {
            return;
        }
        RectF shown = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        // The box of the photo as now turned and flipped, so a turned photo fits by its shown
        // sides.
        matrix.mapRect(shown);
        float sx = frame.width() / shown.width();
        float sy = frame.height() / shown.height();
        float s = cover ? Math.max(sx, sy) : Math.min(sx, sy);
        // A 400×200 photo in a 100×100 cell: sx 0.25, sy 0.5; cover gives 200×100, inside 100×50.
        matrix.postScale(s, s, shown.centerX(), shown.centerY());
        matrix.postTranslate(frame.centerX() - shown.centerX(), frame.centerY() - shown.centerY());
    }

    /**
     * Scrapbook first placement: the photo fitted into four fifths of its cell, centred on it.
     */
    private void place() {
        // A 1000×500 photo in a 200×200 cell: min(0.2, 0.4) × 0.8 = 0.16, so 160×80.
        float s = Math.min(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight()) * 0.8F;
        float halfWidth = bitmap.getWidth() * s / 2.0F;
        float halfHeight = bitmap.getHeight() * s / 2.0F;
        bounds.set(frame.centerX() - halfWidth, frame.centerY() - halfHeight, frame.centerX() + halfWidth, frame.centerY() + halfHeight);
    }

    private Matrix photoMatrix() {
        if (!isScrapBook) {
            return matrix;
        }
        // The bitmap stretched onto bounds, then matrix applied around the centre of bounds, as in
        // the scrapbook draw.
        drawMatrix.setRectToRect(new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()), bounds, Matrix.ScaleToFit.FILL);
        drawMatrix.postTranslate(-bounds.centerX(), -bounds.centerY());
        drawMatrix.postConcat(matrix);
        drawMatrix.postTranslate(bounds.centerX(), bounds.centerY());
        return drawMatrix;
    }

    // The icon square around a bitmap corner as the photo is shown.
    private RectF iconRect(float bitmapX, float bitmapY) {
        float[] corner = new float[]{bitmapX, bitmapY};
        photoMatrix().mapPoints(corner);
        // The icon square's half side: 45 pixels on a 1080-pixel view, a 90-pixel square.
        float half = viewWidth / 24.0F;
        return new RectF(corner[0] - half, corner[1] - half, corner[0] + half, corner[1] + half);
    }
}
