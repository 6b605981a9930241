package com.talrorel.photocollageframes.base.collage;

import android.view.MotionEvent;

/**
 * Two-finger rotation. Each move with two fingers down reports the turn of the line between them
 * since the previous report, in degrees; a clockwise turn on screen gives a negative angle.
 */
public class RotationDetector {
    private static final int INVALID_POINTER_ID = -1;
    private final RotationListener listener;
    /**
     * Pointer ids rather than indices, since an id stays with its finger while indices shift as
     * fingers come and go.
     */
    private int firstId = INVALID_POINTER_ID;
    private int secondId = INVALID_POINTER_ID;
    private float lastAngle;
    private float angle;

    public interface RotationListener {
        void onRotate(RotationDetector rotationDetector);
    }

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture, so any second finger left over from before is forgotten.
                firstId = event.getPointerId(event.getActionIndex());
                secondId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger is ignored; only the first two define the line.
                if (secondId == INVALID_POINTER_ID) {
                    secondId = event.getPointerId(event.getActionIndex());
                    // Sets the base, so the first move reports only the turn since this finger
                    // landed.
                    lastAngle = lineAngle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstId != INVALID_POINTER_ID && secondId != INVALID_POINTER_ID) {
                    float current = lineAngle(event);
                    angle = lastAngle - current;
                    // The turn is kept within -180..180, so crossing the atan2 seam is no jump.
                    if (angle > 180.0F) {
                        // e.g. lastAngle 170 and current -170 give 340, which becomes -20.
                        angle -= 360.0F;
                    } else if (angle < -180.0F) {
                        angle += 360.0F;
                    }
                    // Each report is relative: the next move measures from here.
                    lastAngle = current;
                    if (listener != null) {
                        listener.onRotate(this);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int id = event.getPointerId(event.getActionIndex());
                if (id == firstId || id == secondId) {
                    // If the first finger lifts, the second takes its place; rotation then waits
                    // for a new second finger.
                    firstId = id == firstId ? secondId : firstId;
                    secondId = INVALID_POINTER_ID;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                firstId = INVALID_POINTER_ID;
                secondId = INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    // Angle in degrees of the line from the second finger to the first.
    private float lineAngle(MotionEvent event) {
        int first = event.findPointerIndex(firstId);
        int second = event.findPointerIndex(secondId);
        return ImageUtils.angleBetween(event.getX(first), event.getY(first), event.getX(second), event.getY(second));
    }
}
