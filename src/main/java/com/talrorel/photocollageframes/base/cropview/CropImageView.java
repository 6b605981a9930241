/*
 * Fits a bitmap into the view and lets the user move a free crop window over it. The window's four
 * coordinates live as state in the Edge enum constants, not in this view, so they are shared with
 * every other user of Edge. layoutImage places the image and resets the window. onTouchEvent picks
 * a Handle on touch-down and passes each move to it, and getCroppedImage maps the window back into
 * bitmap pixels. Drawing reads the same Edge values, so a redraw after each move is enough to show
 * the change.
 */
package com.talrorel.photocollageframes.base.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;
import com.talrorel.photocollageframes.base.cropview.window.handle.Handle;

/**
 * Shows a bitmap fitted in the view with a free crop window over it. A corner or a side drags
 * those edges, a touch inside moves the window.
 */
public class CropImageView extends View {

    private Bitmap bitmap;
    // Where the bitmap is drawn, in view pixels
    private RectF imageRect = new RectF();
    /**
     * Set on down, cleared on up or cancel; while it is null, moves change nothing.
     */
    private Handle pressedHandle;
    // From the touch to the exact place of the grabbed handle, so the window doesn't jump
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * How far from an edge line a touch still grabs that edge, 24 dp.
     */
    private float touchRadius;
    /**
     * Passed to the handles as the distance at which an edge sticks to the image's side, 3 dp.
     */
    private float snapRadius;
    private Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Paint shadePaint = new Paint();
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24.0F * density;
        snapRadius = 3.0F * density;
        // Black at alpha 160 of 255, so the shaded area keeps part of the image visible.
        shadePaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0F * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Placing the image also resets the crop window, so a new bitmap never keeps the old
        // window.
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size moves the image, so the window is placed again; any crop the user made
        // is lost.
        layoutImage();
    }

    // Fits the bitmap in the view, centred, and starts the window a tenth inside each side.
    private void layoutImage() {
        // Before the first layout the size is 0 and the scale would divide by zero, so nothing is
        // placed yet; onSizeChanged calls this again once there is a size.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole bitmap fit. E.g. a 2000x1000 bitmap in a 1000x800
        // view: min(0.5, 0.8) = 0.5, giving 1000x500 at (0,150)-(1000,650), and a window of
        // (100,200)-(900,600).
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        Edge.LEFT.setCoordinate(imageRect.left + width / 10);
        Edge.TOP.setCoordinate(imageRect.top + height / 10);
        Edge.RIGHT.setCoordinate(imageRect.right - width / 10);
        Edge.BOTTOM.setCoordinate(imageRect.bottom - height / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // A null source rect draws the whole bitmap scaled into imageRect.
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        // The image outside the window is shaded
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, top, shadePaint);
        canvas.drawRect(imageRect.left, bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, top, left, bottom, shadePaint);
        canvas.drawRect(right, top, imageRect.right, bottom, shadePaint);
        canvas.drawRect(left, top, right, bottom, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Computing the handle also sets the touch offsets used by the following moves.
                pressedHandle = findHandle(x, y);
                // Returning false when nothing is grabbed lets the gesture go elsewhere, since a
                // view that refuses the down gets no further events of that gesture.
                return pressedHandle != null;
            case MotionEvent.ACTION_MOVE:
                if (pressedHandle != null) {
                    // Adding the offset moves the grabbed line, not the finger point, to the new
                    // place.
                    pressedHandle.updateCropWindow(x + touchOffsetX, y + touchOffsetY, imageRect, snapRadius);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedHandle = null;
                return true;
            default:
                return false;
        }
    }

    // The handle under the touch (a corner before a side, a side before the inside), or null.
    private Handle findHandle(float x, float y) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // nearRight is only checked when nearLeft is false, so on a window narrower than two touch
        // radii the left edge wins; the same holds for top over bottom.
        boolean nearLeft = Math.abs(x - left) <= touchRadius;
        boolean nearRight = !nearLeft && Math.abs(x - right) <= touchRadius;
        boolean nearTop = Math.abs(y - top) <= touchRadius;
        boolean nearBottom = !nearTop && Math.abs(y - bottom) <= touchRadius;
        // The band along a side reaches a touch radius past the window's ends, so a side can be
        // grabbed just beyond its corners.
        boolean besideX = x > left - touchRadius && x < right + touchRadius;
        boolean besideY = y > top - touchRadius && y < bottom + touchRadius;
        // A side or corner is grabbed at its line, the inside at the window's centre
        touchOffsetX = (nearLeft ? left : nearRight ? right : (left + right) / 2) - x;
        touchOffsetY = (nearTop ? top : nearBottom ? bottom : (top + bottom) / 2) - y;
        if ((nearLeft || nearRight) && (nearTop || nearBottom)) {
            return nearTop ? (nearLeft ? Handle.TOP_LEFT : Handle.TOP_RIGHT) : (nearLeft ? Handle.BOTTOM_LEFT : Handle.BOTTOM_RIGHT);
        } else if ((nearLeft || nearRight) && besideY) {
            return nearLeft ? Handle.LEFT : Handle.RIGHT;
        } else if ((nearTop || nearBottom) && besideX) {
            return nearTop ? Handle.TOP : Handle.BOTTOM;
        } else if (x > left && x < right && y > top && y < bottom) {
            return Handle.CENTER;
        }
        return null;
    }

    /**
     * The part of the bitmap under the crop window, in the bitmap's own pixels.
     */
    public Bitmap getCroppedImage() {
        // Bitmap pixels per view pixel; one factor serves both axes because the fit keeps the
        // aspect ratio. E.g. 1000 px shown as 500 px gives 2.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.round((Edge.LEFT.getCoordinate() - imageRect.left) * scale);
        int y = Math.round((Edge.TOP.getCoordinate() - imageRect.top) * scale);
        // Rounding x and the width separately can go one pixel past the bitmap; the min keeps x +
        // width within it, and the same holds for the height.
        int width = Math.min(bitmap.getWidth() - x, Math.round(Edge.getWidth() * scale));
        int height = Math.min(bitmap.getHeight() - y, Math.round(Edge.getHeight() * scale));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }
}
