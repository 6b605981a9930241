/*
 * Drives CollageActivity through Robolectric with three solid-colour pictures written by
 * TestMedia, then checks the CollageView's cells and bitmaps drawn from it. Touches are built as
 * MotionEvents and dispatched straight to the view: one finger for taps and drags, two for pinches
 * and turns. Each cell's matrix is rebuilt from its values to measure the photo's on-screen
 * rectangle, axis direction and turn angle. colourAt maps a point through scaleMatrix only for
 * collage cells, so the same pixel checks work in collage and scrapbook mode. setUp makes a new
 * TestMedia for each test, so pictures and ids never carry over.
 */
package com.talrorel.photocollageframes.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.TestMedia;
import com.talrorel.photocollageframes.base.collage.ImageUtils;
import com.talrorel.photocollageframes.base.collage.PhotoCell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Photos on the canvas: CollageActivity with real pictures from the media store. */
@RunWith(RobolectricTestRunner.class)
public class CollageCellsTest {
    /**
     * Indexed like ids: the red, green and blue pictures written in setUp, in that order.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    private TestMedia media;
    private long[] ids;

    @Before
    public void setUp() throws Exception {
        // A new media folder and a paused AsyncTask executor for this test alone.
        media = new TestMedia();
        // Written in album-then-name order, so the returned ids already follow the sorted order;
        // the 1600x800 picture is large enough to exercise decoding at a reduced size.
        ids = new long[]{media.picture("a", "1", 120, 80, Color.RED),
                media.picture("a", "2", 80, 120, Color.GREEN),
                media.picture("a", "3", 1600, 800, Color.BLUE)};
    }

    @Test
    public void collagePhotosShowInTheirCells() {
        // startCollage runs the pending tasks, so the cells hold their bitmaps when it returns.
        CollageActivity activity = media.startCollage(false, ids);
        CollageActivity.CollageView view = view(activity);
        PhotoCell[] cells = cells(view);
        assertEquals(3, cells.length);
        Bitmap shot = shot(view);
        for (int i = 0; i < 3; i++) {
            // The centre of each cell's frame shows that cell's colour, so cells keep the order of
            // the ids they were given.
            assertEquals(COLOURS[i], colourAt(view, shot, cells[i].frame.centerX(), cells[i].frame.centerY()));
        }
        // The big picture is decoded no larger than each photo's share.
        assertTrue(cells[2].getBitmap().getWidth() <= ImageUtils.maxSize(activity, 3, 1500.0F));
    }

    @Test
    public void onePicturePathShowsInBothModes() {
        // The red 120x80 picture, found by the folder/album/name.png layout that TestMedia writes.
        String path = new File(media.folder, "a/1.png").getAbsolutePath();
        for (boolean scrapBook : new boolean[]{false, true}) {
            // Starts from a single file path instead of the id and orientation lists that
            // startCollage passes.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                    .putExtra("selected_image_path", path).putExtra("is_scrap_book", scrapBook);
            CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
            media.runTasks();
            CollageActivity.CollageView view = view(activity);
            assertEquals(1, cells(view).length);
            // Scrapbook cells are placed by bounds, collage cells by frame; colourAt applies
            // scaleMatrix only when the cell has no rotation centre.
            RectF shape = scrapBook ? cells(view)[0].bounds : cells(view)[0].frame;
            assertEquals(Color.RED, colourAt(view, shot(view), shape.centerX(), shape.centerY()));
        }
    }

    @Test
    public void templatesSpaceSlidersAndRatiosChangeTheDrawing() {
        CollageActivity activity = media.startCollage(false, ids);
        CollageActivity.CollageView view = view(activity);
        Bitmap before = shot(view);
        // tab clicks without idling the looper; the following shot shows the change directly.
        tab(activity, R.id.tabsStyle, 1);
        // assertChanged returns the new shot, so each step is compared with the one just before
        // it.
        before = assertChanged(view, before);
        for (int id : new int[]{R.id.sb_padding, R.id.sb_round, R.id.sb_size}) {
            ((SeekBar) activity.findViewById(id)).setProgress(40);
            before = assertChanged(view, before);
        }
        // The spacing shows the background between the cells.
        PhotoCell cell = cells(view)[0];
        // before is the shot taken after the last slider move, with spacing at 40.
        assertEquals(Color.WHITE, colourAt(view, before, cell.frame.left, cell.frame.centerY()));
        // i % 11 picks ratio tabs 1 to 10 and then 0, so each pick differs from the previous one
        // and each must change the drawing.
        for (int i = 1; i <= 11; i++) {
            tab(activity, R.id.tabsRatio, i % 11);
            before = assertChanged(view, before);
        }
    }

    @Test
    public void maskedCellsShowOnlyTheirShape() {
        CollageActivity activity = media.startCollage(false, ids[0], ids[1]);
        CollageActivity.CollageView view = view(activity);
        tab(activity, R.id.tabsStyle, 2); // two overlapping hearts
        Bitmap shot = shot(view);
        // The corners of each mask's box lie outside the heart: only the background shows there.
        for (PhotoCell cell : cells(view)) {
            // Checks an 8x8 block from the frame's top-left corner, which lies outside the heart.
            for (int dx = 0; dx < 8; dx++) {
                for (int dy = 0; dy < 8; dy++) {
                    assertEquals(Color.WHITE, colourAt(view, shot, cell.frame.left + dx, cell.frame.top + dy));
                }
            }
        }
    }

    @Test
    public void toolTabsChangeTheTappedPhoto() {
        CollageActivity activity = media.startCollage(false, ids);
        CollageActivity.CollageView view = view(activity);
        PhotoCell cell = cells(view)[0];
        // The tap selects the cell; the tool tabs act on the selected cell only.
        tap(view, cell.frame.centerX(), cell.frame.centerY());
        tab(activity, R.id.itemTabsTools, 3); // Inside
        // shown maps the bitmap's full rectangle through the cell matrix, giving where the photo
        // lies on screen.
        RectF shown = shown(cell);
        // The red picture is 120x80, wider than the frame's proportions, so Inside fits its width
        // to the frame (0.5 px tolerance) and leaves gaps above and below.
        assertTrue(shown.left >= cell.frame.left - 0.5F && shown.right <= cell.frame.right + 0.5F);
        assertTrue(shown.top > cell.frame.top && shown.bottom < cell.frame.bottom);
        // 20 px below the frame's top falls in that gap, where the white background shows.
        assertEquals(Color.WHITE, colourAt(view, shot(view), cell.frame.centerX(), cell.frame.top + 20));
        tab(activity, R.id.itemTabsTools, 2); // Fill
        RectF filled = shown(cell);
        // Grown by 0.01 on each side to absorb float rounding before the containment check.
        filled.inset(-0.01F, -0.01F);
        assertTrue(filled.contains(cell.frame));
        // The scale after Fill is the reference for the turn, flip and zoom checks below.
        float scale = cell.getScale();
        tab(activity, R.id.itemTabsTools, 7); // Right: the photo's x axis points down
        // mapVectors ignores translation: after Right the unit x vector maps to (0, scale),
        // pointing down.
        assertAxis(cell, 1, 0, 0, scale);
        tab(activity, R.id.itemTabsTools, 6); // Left: back
        assertAxis(cell, 1, 0, scale, 0);
        tab(activity, R.id.itemTabsTools, 8); // horizontal
        // A horizontal flip turns (1, 0) into (-scale, 0).
        assertAxis(cell, 1, 0, -scale, 0);
        tab(activity, R.id.itemTabsTools, 9); // Vertical
        // A vertical flip turns the unit y vector (0, 1) into (0, -scale).
        assertAxis(cell, 0, 1, 0, -scale);
        tab(activity, R.id.itemTabsTools, 10); // Zoom In
        // Zoom In multiplies the scale by 1.1 and Zoom Out brings it back within 0.01.
        assertEquals(scale * 1.1F, cell.getScale(), 0.01F);
        tab(activity, R.id.itemTabsTools, 11); // Zoom Out
        assertEquals(scale, cell.getScale(), 0.01F);
    }

    @Test
    public void swapThenDeleteDownToTheLastPhoto() {
        CollageActivity activity = media.startCollage(false, ids);
        CollageActivity.CollageView view = view(activity);
        PhotoCell[] cells = cells(view);
        // The text of the spacing areas before the swap, to show the swap leaves them alone.
        String pageAreas = view.areas.toString();
        tap(view, cells[0].frame.centerX(), cells[0].frame.centerY());
        tab(activity, R.id.itemTabsTools, 1); // Swap waits for a second cell
        tap(view, cells[1].frame.centerX(), cells[1].frame.centerY());
        // Pixel (0, 0) of each cell's bitmap shows the pictures traded places while the cells
        // stayed.
        assertEquals(Color.GREEN, cells[0].getBitmap().getPixel(0, 0));
        assertEquals(Color.RED, cells[1].getBitmap().getPixel(0, 0));
        assertEquals(pageAreas, view.areas.toString()); // the pages' spacing scales stay with their pages
        // Deletes the last cell each time, index 2 then 1, so the count goes 3, 2, 1.
        for (int left = 2; left >= 1; left--) {
            PhotoCell last = cells(view)[left];
            tap(view, last.frame.centerX(), last.frame.centerY());
            tab(activity, R.id.itemTabsTools, 0);
            // button1 is the dialog's positive button, which confirms the delete.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            assertEquals(left, cells(view).length);
        }
        // The remaining cell shows green, the picture the swap moved into it.
        assertEquals(Color.GREEN, colourAt(view, shot(view), cells(view)[0].frame.centerX(), cells(view)[0].frame.centerY()));
        PhotoCell only = cells(view)[0];
        tap(view, only.frame.centerX(), only.frame.centerY());
        // Deleting the only photo is refused with a toast and the cell stays.
        tab(activity, R.id.itemTabsTools, 0);
        assertEquals(activity.getString(R.string.strCanNotDel), ShadowToast.getTextOfLatestToast());
        assertEquals(1, cells(view).length);
    }

    @Test
    public void dragPansAndPinchZoomsTheTappedPhoto() {
        CollageActivity.CollageView view = view(media.startCollage(false, ids));
        PhotoCell cell = cells(view)[0];
        float x = cell.frame.centerX();
        float y = cell.frame.centerY();
        tap(view, x, y);
        RectF before = shown(cell);
        // One move event shifts the photo by the whole (20, 12).
        drag(view, x, y, x + 20, y + 12);
        assertEquals(before.left + 20, shown(cell).left, 0.01F);
        assertEquals(before.top + 12, shown(cell).top, 0.01F);
        float scale = cell.getScale();
        // The pinch starts past the detector's slop (span 240), then spreads to 312: 1.3 times.
        pinch(view, x, y, 0, 100, 0, 120, 0, 156);
        // With offsets (0, 120) and then (0, 156) the fingers are 240 and then 312 apart: 312 /
        // 240 = 1.3.
        assertEquals(scale * 1.3F, cell.getScale(), 0.01F);
    }

    @Test
    public void scrapbookTapBringsToTopDragMovesTwoFingersTurn() {
        // Scrapbook mode: cells are placed by bounds and carry a rotation centre.
        CollageActivity.CollageView view = view(media.startCollage(true, ids));
        PhotoCell[] cells = cells(view);
        Bitmap shot = shot(view);
        for (int i = 0; i < 3; i++) {
            assertEquals(COLOURS[i], colourAt(view, shot, cells[i].bounds.centerX(), cells[i].bounds.centerY()));
        }
        PhotoCell first = cells[0];
        float x = first.bounds.centerX();
        float y = first.bounds.centerY();
        tap(view, x, y);
        // Brought to top means moved to the last index of the cell array.
        assertSame(first, cells(view)[2]);
        // A copy, since the drag updates the cell's bounds in place.
        RectF before = new RectF(first.bounds);
        drag(view, x, y, x + 20, y + 12);
        assertEquals(before.left + 20, first.bounds.left, 0.01F);
        assertEquals(before.top + 12, first.bounds.top, 0.01F);
        // The pair of fingers turns 30 degrees clockwise around the photo's centre.
        float dx = (float) (30 * Math.cos(Math.toRadians(30)));
        float dy = (float) (30 * Math.sin(Math.toRadians(30)));
        // The fingers start 60 px apart horizontally around the moved centre, pass through (29,
        // 8), about 15 degrees, and end at (dx, dy), 30 degrees at the same half-distance of 30.
        pinch(view, x + 20, y + 12, 30, 0, 29, 8, dx, dy);
        // turn reads the angle of the mapped x axis with atan2.
        assertEquals(30.0F, turn(first), 0.5F);
    }

    @Test
    public void scrapbookResizeHandleScalesAndTurnsDeleteHandleRemoves() {
        CollageActivity activity = media.startCollage(true, ids);
        CollageActivity.CollageView view = view(activity);
        // The last cell is the topmost, so tapping it keeps it there.
        PhotoCell top = cells(view)[2];
        tap(view, top.bounds.centerX(), top.bounds.centerY());
        // The rotation centre in view coordinates, the pivot for the handle drag.
        float[] centre = top.getRotationCenter();
        float scale = top.getScale();
        // Drag the resize handle (bottom-right) half as far again out and 30 degrees round.
        float rx = top.bounds.right - centre[0];
        float ry = top.bounds.bottom - centre[1];
        double a = Math.toRadians(30);
        // The standard rotation (x cos a - y sin a, x sin a + y cos a) of the centre-to-corner
        // vector, then scaled by 1.5.
        float nx = centre[0] + 1.5F * (float) (rx * Math.cos(a) - ry * Math.sin(a));
        float ny = centre[1] + 1.5F * (float) (rx * Math.sin(a) + ry * Math.cos(a));
        // The press lands on the resize handle at the bounds' bottom-right corner.
        drag(view, top.bounds.right, top.bounds.bottom, nx, ny);
        assertEquals(scale * 1.5F, top.getScale(), 0.01F);
        assertEquals(30.0F, turn(top), 0.5F);
        // The delete handle sits on the photo's turned top-left corner.
        float[] corner = {0, 0};
        // Point (0, 0) of the photo's bitmap mapped through its matrix is the turned top-left
        // corner on screen.
        matrix(top).mapPoints(corner);
        // A copy of the bottom cell's bounds, to show removing the top cell leaves the others in
        // place.
        RectF kept = new RectF(cells(view)[0].bounds);
        touch(view, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(view, MotionEvent.ACTION_UP, corner[0], corner[1]);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(2, cells(view).length);
        // RectF equality compares the four coordinates.
        assertEquals(kept, cells(view)[0].bounds);
    }

    @Test
    public void unreadablePhotosAreDroppedAndNoneLeftEnds() {
        // The test treats 98 and 99 as ids with no readable picture: a bad id is dropped while the
        // readable one still makes a cell.
        assertEquals(1, cells(view(media.startCollage(false, ids[0], 99))).length);
        CollageActivity activity = media.startCollage(false, 98, 99);
        assertEquals(activity.getString(R.string.strloadFail), ShadowToast.getTextOfLatestToast());
        // When no photo loads at all, a toast is shown and the activity finishes.
        assertTrue(activity.isFinishing());
    }

    private static CollageActivity.CollageView view(CollageActivity activity) {
        ViewGroup main = activity.findViewById(R.id.rlMainMirror);
        // The CollageView is the last child of rlMainMirror.
        return (CollageActivity.CollageView) main.getChildAt(main.getChildCount() - 1);
    }

    private static PhotoCell[] cells(CollageActivity.CollageView view) {
        // Only the cells of the page now shown.
        return view.layouts.get(view.currentPage).cells;
    }

    private static Bitmap shot(View view) {
        return TestMedia.drawCollage(view);
    }

    private static Bitmap assertChanged(CollageActivity.CollageView view, Bitmap before) {
        Bitmap after = shot(view);
        // sameAs compares pixels, so any drawing change passes.
        assertFalse(after.sameAs(before));
        return after;
    }

    // The colour at a cell point as drawn (collage cells are drawn under the size scale).
    private static int colourAt(CollageActivity.CollageView view, Bitmap shot, float x, float y) {
        float[] point = {x, y};
        // A null rotation centre marks a collage cell, which is drawn under scaleMatrix; scrapbook
        // points are used as they are.
        if (cells(view)[0].getRotationCenter() == null) {
            view.scaleMatrix.mapPoints(point);
        }
        // Coordinates are truncated to the pixel that contains the point.
        return shot.getPixel((int) point[0], (int) point[1]);
    }

    /**
     * Clicks tab index of the TabLayout's strip (its first child), without idling the looper.
     */
    private static void tab(CollageActivity activity, int tabsId, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(tabsId)).getChildAt(0)).getChildAt(index).performClick();
    }

    private static Matrix matrix(PhotoCell cell) {
        float[] values = new float[9];
        // getMatrixValues fills the nine values that setValues expects.
        cell.getMatrixValues(values);
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    private static RectF shown(PhotoCell cell) {
        // The bitmap's full extent, in its own pixels.
        RectF rect = new RectF(0, 0, cell.getBitmap().getWidth(), cell.getBitmap().getHeight());
        matrix(cell).mapRect(rect);
        return rect;
    }

    private static void assertAxis(PhotoCell cell, float x, float y, float expectX, float expectY) {
        float[] vector = {x, y};
        // mapVectors applies scale, turn and flip but no translation.
        matrix(cell).mapVectors(vector);
        assertEquals(expectX, vector[0], 0.01F);
        assertEquals(expectY, vector[1], 0.01F);
    }

    // Degrees the photo's x axis is turned clockwise on screen.
    private static float turn(PhotoCell cell) {
        float[] vector = {1, 0};
        matrix(cell).mapVectors(vector);
        // y grows downward on screen, so a positive angle is clockwise: (0, s) gives 90.
        return (float) Math.toDegrees(Math.atan2(vector[1], vector[0]));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same instant; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // Two fingers at centre -/+ (dx, dy) of the first pair, moving through the other pairs.
    private static void pinch(View view, float cx, float cy, float... offsets) {
        // Index of the final offset pair; at least one pair is needed.
        int last = offsets.length - 2;
        // The first finger goes down alone at (cx - dx, cy - dy).
        touches(view, MotionEvent.ACTION_DOWN, 1, cx, cy, offsets[0], offsets[1]);
        // Pointer index 1 in the action's index bits marks the second finger going down.
        touches(view, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, cx, cy, offsets[0], offsets[1]);
        // Each offset pair after the first becomes one move of both fingers.
        for (int i = 2; i <= last; i += 2) {
            touches(view, MotionEvent.ACTION_MOVE, 2, cx, cy, offsets[i], offsets[i + 1]);
        }
        // The second finger lifts, then the first, both at the final offsets.
        touches(view, MotionEvent.ACTION_POINTER_UP | (1 << 8), 2, cx, cy, offsets[last], offsets[last + 1]);
        touches(view, MotionEvent.ACTION_UP, 1, cx, cy, offsets[last], offsets[last + 1]);
    }

    private static void touches(View view, int action, int count, float cx, float cy, float dx, float dy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits at centre minus the offset, pointer 1 at centre plus, so the span is
            // twice the offset's length.
            coords[i].x = i == 0 ? cx - dx : cx + dx;
            coords[i].y = i == 0 ? cy - dy : cy + dy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0x1002, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
