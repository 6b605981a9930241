/*
 * Robolectric tests that drive a CollageActivity holding two 90x90 single-colour pictures through
 * its tab bar. They cover the pattern dialog, the colour line, the emoticon dialog with sticker
 * move, scale, turn and delete, sticker reselection, and the text dialog. Results are checked by
 * drawing the collage view or the sticker layer into bitmaps and looking for known colours or the
 * bounds of one colour. Helpers build raw MotionEvents, drain the main looper so posted work runs,
 * and read bitmaps from the app's assets.
 */
package com.talrorel.photocollageframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.talrorel.photocollageframes.base.CollageActivity;
import com.talrorel.photocollageframes.base.emoticon.EmoticonSets;
import com.talrorel.photocollageframes.base.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BackgroundStickerTextTest {
    /**
     * Positions in the main tab bar handed to TestMedia.tapTab; the positions in between are not
     * used here.
     */
    private static final int PATTERN = 1, COLOR = 2, ICON = 5, TEXT = 6;
    private CollageActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh activity with the same two pictures, so no test depends on
        // another's stickers or background.
        TestMedia media = new TestMedia();
        long a = media.picture("A", "a", 90, 90, 0xFF336699);
        long b = media.picture("A", "b", 90, 90, 0xFF996633);
        activity = media.startCollage(false, a, b);
    }

    @Test
    public void patternTapTilesItBehindThePhotos() throws Exception {
        // The test pairs grid position 4 below with the asset ideal/ideal5, comparing the set of
        // colours in the tile with the set in the drawn collage.
        Set<Integer> tile = colors(asset("ideal/ideal5"));
        TestMedia.tapTab(activity.findViewById(R.id.tabs), PATTERN);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridPageFragment);
        assertEquals(63, grid.getAdapter().getCount());
        // The baseline must fail first; otherwise the later containsAll would prove nothing about
        // the tap.
        assertFalse(colors(collage()).containsAll(tile));

        shadowOf(grid).performItemClick(4);
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(colors(collage()).containsAll(tile));
    }

    @Test
    public void colorLineSetsASolidBackground() {
        // The third entry of color_items; the same index is used for the text colour in the last
        // test.
        int red = activity.getResources().getIntArray(R.array.color_items)[2];
        TestMedia.tapTab(activity.findViewById(R.id.tabs), COLOR);
        View line = activity.findViewById(R.id.lineColorPick);
        assertTrue(line.isShown());
        assertFalse(colors(collage()).contains(red));

        // The x lies at the centre of slot 2 if the line splits its width into 14 equal slots,
        // which is how the test expects to hit color_items[2].
        tap(line, line.getWidth() * 2.5f / 14, line.getHeight() / 2f);
        idle();
        assertTrue(colors(collage()).contains(red));
    }

    @Test
    public void iconPutsTheTappedStickerOnTheCanvasToMoveScaleTurnAndDelete() throws Exception {
        TestMedia.tapTab(activity.findViewById(R.id.tabs), ICON);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridPageFragment);
        ViewGroup setTabs = dialog.findViewById(R.id.tabsEmoticon);
        // The loop leaves the last set's tab selected, so the click below picks item 2 of that
        // set.
        for (int set = 0; set < 6; set++) {
            TestMedia.tapTab(setTabs, set);
            assertEquals(EmoticonSets.sets[set].length, grid.getAdapter().getCount());
            assertEquals(EmoticonSets.sets[set][3], grid.getAdapter().getItem(3));
        }
        // The last set's stickers are horizontal bars.
        shadowOf(grid).performItemClick(2);
        idle();
        assertFalse(dialog.isShowing());
        ViewGroup layer = activity.findViewById(R.id.rlMainSticker);
        assertEquals(1, layer.getChildCount());
        assertTrue(layer.getChildAt(0) instanceof StickerView);
        Bitmap asset = asset("sticker/glasses_3.png");
        // One pixel of the sticker asset; the test uses its colour to find where the sticker is
        // drawn on the layer.
        int color = asset.getPixel(48, 48);

        // side is the drawn size of the bitmap's longer side, since a default sticker starts
        // scaled to a third of the width; this holds for the whole bitmap, whose coloured part the
        // bounds below measure.
        float w = layer.getWidth(), h = layer.getHeight(), side = w / 3;
        Rect start = extent(layer, color);
        assertTrue(start.width() > 2 * start.height());
        assertEquals(w / 2, start.exactCenterX(), 2);
        assertEquals(h / 2, start.exactCenterY(), 2);
        // A touch off the sticker goes on to the views below.
        assertFalse(layer.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5)));

        // A single move by (30, 20), so the sticker sees one delta and its colour bounds should
        // shift by the same amount.
        drag(layer, w / 2, h / 2, w / 2 + 30, h / 2 + 20);
        Rect moved = extent(layer, color);
        assertEquals(start.exactCenterX() + 30, moved.exactCenterX(), 2);
        assertEquals(start.exactCenterY() + 20, moved.exactCenterY(), 2);

        // The corner handle turned a quarter clockwise and pulled out to 1.5 times the size.
        float cx = w / 2 + 30, cy = h / 2 + 20;
        // Worked trace: the down is at the bottom-right corner, side/2 right and down of the
        // centre (radius about 0.71 side, angle 45 degrees). The move ends 0.75 side left and down
        // (radius about 1.06 side, angle 135 degrees), giving scale 1.5 and a 90 degree turn, so
        // the width and height swap and grow by half.
        drag(layer, cx + side / 2, cy + side / 2, cx - 0.75f * side, cy + 0.75f * side);
        Rect turned = extent(layer, color);
        assertEquals(start.width() * 1.5f, turned.height(), 4);
        assertEquals(start.height() * 1.5f, turned.width(), 4);

        // After the turn the old top-left corner at (-side/2, -side/2) becomes (-0.75 side, -0.75
        // side) scaled, then (0.75 side, -0.75 side) turned. A drag with equal ends is a tap on
        // the delete handle there, so the sticker leaves the layer.
        drag(layer, cx + 0.75f * side, cy - 0.75f * side, cx + 0.75f * side, cy - 0.75f * side);
        assertEquals(0, layer.getChildCount());
    }

    @Test
    public void touchOnAStickerNotInEditSelectsItAndBringsItToTheTop() {
        ViewGroup layer = activity.findViewById(R.id.rlMainSticker);
        // Two stickers from grid items 0 and 1; both start centred and the second is added above
        // the first.
        for (int item = 0; item < 2; item++) {
            TestMedia.tapTab(activity.findViewById(R.id.tabs), ICON);
            shadowOf((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridPageFragment)).performItemClick(item);
            idle();
        }
        View first = layer.getChildAt(0), second = layer.getChildAt(1);
        float w = layer.getWidth(), h = layer.getHeight();
        // The drag is meant to move the later, topmost sticker off the centre, so that the
        // following down lands on the earlier one.
        drag(layer, w / 2, h / 2, w / 2 + 100, h / 2);
        assertTrue(layer.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, w / 2, h / 2)));
        layer.dispatchTouchEvent(event(MotionEvent.ACTION_UP, w / 2, h / 2));
        idle();

        // Still two children, so bringing the sticker to the top reorders the layer and adds no
        // copy; activeSticker is read by reflection.
        assertEquals(2, layer.getChildCount());
        assertSame(first, layer.getChildAt(1));
        assertSame(second, layer.getChildAt(0));
        assertSame(first, ReflectionHelpers.getField(activity, "activeSticker"));
    }

    @Test
    public void textDialogPutsTypedTextAsStickerAndOkOnEmptyAddsNothing() {
        ViewGroup layer = activity.findViewById(R.id.rlMainSticker);
        TestMedia.tapTab(activity.findViewById(R.id.tabs), TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.button1 is the dialog's positive button; pressing it with no text must
        // leave the layer empty.
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(0, layer.getChildCount());

        TestMedia.tapTab(activity.findViewById(R.id.tabs), TEXT);
        // The same Dialog object is shown again, so the later findViewById calls reach the fields
        // of the dialog reopened by this tap.
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.edtMain);
        input.setText("Hi");
        Typeface before = input.getTypeface();
        TestMedia.tapTab(dialog.findViewById(R.id.tabsStyle), 1);
        assertNotSame(before, input.getTypeface());
        View line = dialog.findViewById(R.id.lineColorPick);
        tap(line, line.getWidth() * 2.5f / 14, line.getHeight() / 2f);
        ((SeekBar) dialog.findViewById(R.id.sbTextSize)).setProgress(80);
        idle();
        dialog.findViewById(android.R.id.button1).performClick();
        idle();

        assertEquals(1, layer.getChildCount());
        Rect text = extent(layer, activity.getResources().getIntArray(R.array.color_items)[2]);
        assertTrue("text " + text, text.height() > 40);
    }

    /**
     * Runs the work posted to the main thread, such as dialog dismissal and view changes after a
     * click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and meta state is 0; the events are handed
        // straight to dispatchTouchEvent.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // A drag must start on something that takes the down, so a missed start fails here rather
        // than later.
        assertTrue(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromX, fromY)));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, toY));
        idle();
    }

    private Bitmap asset(String name) throws Exception {
        try (InputStream in = activity.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private Bitmap collage() {
        // Reads the private collageView field by reflection and draws it through TestMedia.
        return TestMedia.drawCollage(ReflectionHelpers.<View>getField(activity, "collageView"));
    }

    private static Set<Integer> colors(Bitmap bitmap) {
        Set<Integer> set = new HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                set.add(bitmap.getPixel(x, y));
            }
        }
        return set;
    }

    // The bounds of the pixels of one colour in the drawn view.
    private static Rect extent(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Rect r = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    r.union(x, y);
                }
            }
        }
        return r;
    }
}
