/*
 * Shows a row of colour cells that share the view's width equally and reports taps on them.
 * setColors and setSelectedColor store state and redraw. onDraw lays the cells out from that
 * state, and onTouchEvent maps a lifted finger back to a cell index. The picked colour is stored
 * through setSelectedColor before the listener is told, so the frame is already on the new cell
 * when the listener runs.
 */
package com.talrorel.photocollageframes.base.colorpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of equal colour cells; a tap selects the cell under the finger. The selected cell is
 * drawn full height with a white frame, the others are inset.
 */
public class LineColorPicker extends View {
    /**
     * Starts empty, so drawing and touch do nothing until setColors is called.
     */
    private int[] colors = new int[0];
    /**
     * Matched by value, not by index: every cell holding this colour is drawn as selected, and
     * none is if the colour is not in the array.
     */
    private int selectedColor;
    private OnColorChangedListener onColorChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineColorPicker(Context context) {
        this(context, null);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        // Cells share the width equally, for example 10 colours in 500 px give 50 px each.
        float cellWidth = (float) getWidth() / colors.length;
        // Unselected cells lose a fifth of the height at the top and at the bottom, so they show
        // at three fifths of the selected cell's height.
        float inset = getHeight() / 5f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            float left = i * cellWidth;
            if (colors[i] == selectedColor) {
                canvas.drawRect(left, 0, left + cellWidth, getHeight(), paint);
                // A stroke is centred on its path, so the frame is pulled in by half its width to
                // keep it inside the cell.
                float half = framePaint.getStrokeWidth() / 2;
                canvas.drawRect(left + half, half, left + cellWidth - half, getHeight() - half, framePaint);
            } else {
                canvas.drawRect(left, inset, left + cellWidth, getHeight() - inset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0) {
            // Returning false here turns down the whole gesture, so no later event of it reaches
            // this view.
            return false;
        }
        // Only the lift selects, so a finger that slides along the row picks the cell it ends on.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Scales the touch x to a cell, e.g. x = 137 in a 500 px view with 10 colours gives
            // 137 * 10 / 500 = 2.74, which truncates to cell 2.
            int index = (int) (event.getX() * colors.length / getWidth());
            // A finger lifted outside the view gives an x below 0 or past the width; clamping maps
            // it to the first or last cell.
            index = Math.max(0, Math.min(colors.length - 1, index));
            setSelectedColor(colors[index]);
            if (onColorChangedListener != null) {
                onColorChangedListener.onColorChanged(colors[index]);
            }
        }
        // Returning true for the down is what lets the up arrive at all.
        return true;
    }
}
