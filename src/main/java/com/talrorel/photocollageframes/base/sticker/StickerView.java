/*
 * Draws one bitmap through a matrix that place() sets once both the bitmap and a view width exist,
 * and that touch gestures then change. ACTION_DOWN picks the gesture into mode: delete handle,
 * then scale/turn handle, then the bitmap body. Later events apply that mode, with lastX and lastY
 * holding the previous position for each move's delta. Hit tests use the corners mapped through
 * the matrix for the handles, and the inverse matrix for the body, so both follow a turned
 * sticker.
 */
package com.talrorel.photocollageframes.base.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size layer that draws one bitmap under a matrix. In edit it shows a frame, a delete
 * handle at the top-left corner and a scale/turn handle at the bottom-right corner. Touches that
 * miss the bitmap and its handles are not taken, so the views below get them.
 */
public class StickerView extends View {
    /**
     * Gesture chosen on ACTION_DOWN; DELETE does nothing on a move and acts only on ACTION_UP.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int TURN = 2;
    private static final int DELETE = 3;

    public interface StickerOperationListener {
        void onRemove();

        void onSelect(StickerView stickerView);

        void onReplace(StickerView stickerView);
    }

    // True: the bitmap starts scaled to a third of the view width; false (text): at its own size.
    private final boolean fitToDefault;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Makes place() centre the bitmap only once per setBitmap, so a later size change keeps the
     * user's moves.
     */
    private boolean placed;
    private boolean inEdit;
    private int mode = NONE;
    /**
     * Written at the end of every taken event, including the down, so the first move's delta is
     * measured from the down point.
     */
    private float lastX;
    private float lastY;
    /**
     * 12 dp; near() accepts touches within 1.5 times this, i.e. 18 dp from a handle's centre.
     */
    private final float handleRadius;
    private StickerOperationListener operationListener;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, true);
    }

    public StickerView(Context context, boolean fitToDefault) {
        super(context);
        this.fitToDefault = fitToDefault;
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setStrokeWidth(2 * density);
    }

    /**
     * Clearing placed drops any earlier moves, scale and turn; if the view has no width yet,
     * place() waits for onSizeChanged.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    // Centres the bitmap once the view has a size.
    private void place() {
        if (bitmap == null || getWidth() == 0 || placed) {
            return;
        }
        // Worked example: view width 900 with a 200x100 bitmap gives 900 / 3 / 200 = 1.5, so it is
        // drawn 300x150 and shifted by (300, (height - 150) / 2) to sit centred.
        float scale = fitToDefault ? getWidth() / 3f / Math.max(bitmap.getWidth(), bitmap.getHeight()) : 1f;
        // Reset first so the scale and the centring shift are the whole transform, not added to an
        // old one.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        // This order is relied on elsewhere: c[0],c[1] is the delete handle and c[4],c[5] the
        // scale/turn handle.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private float[] centre() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    /**
     * Mapping the touch back into bitmap space makes the test exact for a scaled or turned
     * sticker, not just its axis-aligned box.
     */
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        // The frame joins the four mapped corners, so it turns with the sticker.
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        // Delete handle: a red disc with a white cross.
        handlePaint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
        handlePaint.setColor(Color.WHITE);
        float d = handleRadius / 2;
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, handlePaint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, handlePaint);
        // Scale/turn handle: a blue disc with a white dot.
        handlePaint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        handlePaint.setColor(Color.WHITE);
        canvas.drawCircle(c[4], c[5], handleRadius / 3, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (inEdit && near(x, y, c[0], c[1])) {
                    mode = DELETE;
                } else if (inEdit && near(x, y, c[4], c[5])) {
                    mode = TURN;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    // A sticker that was not in edit is selected and brought to the top.
                    if (!inEdit && operationListener != null) {
                        operationListener.onSelect(this);
                        operationListener.onReplace(this);
                    }
                } else {
                    mode = NONE;
                    // Returns before lastX and lastY are updated, since this gesture is not
                    // tracked.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    // The handle follows the finger around the bitmap's centre.
                    float[] p = centre();
                    // Radius of the previous point from the centre; the check below skips a move
                    // from exactly the centre, where the ratio would divide by zero.
                    float before = (float) Math.hypot(lastX - p[0], lastY - p[1]);
                    if (before > 0) {
                        // Worked example with the centre at (100, 100): a move from (150, 100) to
                        // (100, 175) gives radii 50 and 75, so scale 1.5, and angles 0 and 90
                        // degrees, so a 90 degree postRotate, which is clockwise on screen because
                        // y grows downward.
                        float scale = (float) Math.hypot(x - p[0], y - p[1]) / before;
                        float turn = (float) Math.toDegrees(Math.atan2(y - p[1], x - p[0]) - Math.atan2(lastY - p[1], lastX - p[0]));
                        // Both use the same pivot, which neither step moves, so the handle keeps
                        // following the finger.
                        matrix.postScale(scale, scale, p[0], p[1]);
                        matrix.postRotate(turn, p[0], p[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float[] end = corners();
                // The top-left corner stays put during DELETE, so sliding off the handle before
                // lifting cancels the removal.
                if (mode == DELETE && near(x, y, end[0], end[1]) && operationListener != null) {
                    operationListener.onRemove();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Updated for every taken event type, so the next ACTION_MOVE delta starts here.
        lastX = x;
        lastY = y;
        return true;
    }
}
