/*
 * Exercises the Filter, Crop and Blur tools of a running CollageActivity, and checks
 * FilterFactory, the crop window's Edge and Handle, and BlurUtils directly. Tool tests start a
 * collage, select the first cell by a touch at its centre, tap a tool tab and work the dialog it
 * returns; the blur test clicks the blur button and feeds back a pick result. Edge coordinates
 * live on enum constants, so they are shared state that the crop dialog and the window test both
 * read and set. pattern gives pictures whose colour reveals pixel position, so cropped or blurred
 * output can be checked pixel by pixel.
 */
package com.talrorel.photocollageframes.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.TestMedia;
import com.talrorel.photocollageframes.base.cropview.CropImageView;
import com.talrorel.photocollageframes.base.cropview.window.edge.Edge;
import com.talrorel.photocollageframes.base.cropview.window.handle.Handle;
import com.talrorel.photocollageframes.base.filter.echo.FilterFactory;
import com.talrorel.photocollageframes.base.filter.echo.libs.GPUImageView;
import com.talrorel.photocollageframes.other.blur.BlurUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Filter, Crop and Blur. */
@RunWith(RobolectricTestRunner.class)
public class EditToolsTest {
    /**
     * All three channels are nonzero and distinct, so warm, cool and contrast filters can move red
     * and blue both ways.
     */
    private static final int BLUE = Color.rgb(40, 90, 200);
    private TestMedia media;

    @Before
    public void setUp() throws Exception {
        media = new TestMedia();
    }

    // A picture whose pixel (x, y) is rgb(x, y, 128) in stripes 8 px wide of that and black.
    private long pattern(String album, int width, int height) throws Exception {
        // Pixel (3, 5) becomes rgb(3, 5, 128); columns 8 to 15 are black; the & 0xff wraps
        // coordinates past 255 back to 0.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                bitmap.setPixel(x, y, (x / 8) % 2 == 0 ? Color.rgb(x & 0xff, y & 0xff, 128) : Color.BLACK);
        // Always named "p", so one pattern per album.
        return media.picture(album, "p", bitmap);
    }

    private static CollageActivity.CollageView collageView(View view) {
        // Depth-first search of the view tree; returns the first CollageView found, or null.
        if (view instanceof CollageActivity.CollageView)
            return (CollageActivity.CollageView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CollageActivity.CollageView found = collageView(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    // A press at (x0, y0), a move to (x1, y1) and a release there.
    private static void touch(View view, float x0, float y0, float x1, float y1) {
        // The events are 10 ms apart, and the looper is idled afterwards so work posted by the
        // touch runs.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void selectFirstCell(CollageActivity.CollageView view) {
        // The integer rect of cell 0; a press and release at its centre selects it.
        android.graphics.Rect cell = view.layouts.get(view.currentPage).cells[0].rect;
        touch(view, cell.exactCenterX(), cell.exactCenterY(), cell.exactCenterX(), cell.exactCenterY());
    }

    private static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawn without restoring layers, unlike TestMedia.drawCollage.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Taps a tool tab of the selected cell; returns the dialog it opens.
    private static Dialog tool(CollageActivity activity, int index) {
        // tapTab idles the main looper, so the dialog the tab opens is the latest one.
        TestMedia.tapTab(activity.findViewById(R.id.itemTabsTools), index);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void filterPreviewsEachTabAndOkFiltersTheCellWhileCancelKeepsIt() throws Exception {
        // The first cell, the one selected below, holds the BLUE picture.
        CollageActivity activity = media.startCollage(false, media.picture("A", "a", 90, 60, BLUE), media.picture("A", "b", 90, 60, Color.RED));
        CollageActivity.CollageView view = collageView(activity.getWindow().getDecorView());

        selectFirstCell(view);
        // Tool tab 4 opens the filter dialog.
        Dialog dialog = tool(activity, 4);
        GPUImageView preview = (GPUImageView) dialog.findViewById(R.id.imageFilter);
        Set<Integer> looks = new HashSet<Integer>();
        // Each of the 18 filter tabs gives the preview's centre a different colour.
        for (int i = 0; i < 18; i++) {
            TestMedia.tapTab(dialog.findViewById(R.id.tabFilter), i);
            looks.add(shot(preview).getPixel(preview.getWidth() / 2, preview.getHeight() / 2));
        }
        assertEquals(18, looks.size());
        // Tab 5 is previewed, then button1 (OK) applies it to the cell.
        TestMedia.tapTab(dialog.findViewById(R.id.tabFilter), 5);
        dialog.findViewById(android.R.id.button1).performClick();
        Bitmap cell = view.layouts.get(view.currentPage).cells[0].getBitmap();
        // The exact colour BLUE comes out as under filter tab 5.
        assertEquals(Color.rgb(215, 165, 55), cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));

        dialog = tool(activity, 4);
        TestMedia.tapTab(dialog.findViewById(R.id.tabFilter), 0);
        // Cancel (button2) after previewing tab 0 leaves the cell's bitmap object unchanged.
        dialog.findViewById(android.R.id.button2).performClick();
        assertSame(cell, view.layouts.get(view.currentPage).cells[0].getBitmap());
    }

    @Test
    public void cropDragsMoveTheWindowAndOkPutsThatRegionInTheCell() throws Exception {
        CollageActivity activity = media.startCollage(false, pattern("A", 200, 100), media.picture("B", "b", 90, 60, Color.RED));
        CollageActivity.CollageView view = collageView(activity.getWindow().getDecorView());
        // The cell's bitmap before cropping, the reference for the cropped pixels.
        Bitmap photo = view.layouts.get(view.currentPage).cells[0].getBitmap();

        selectFirstCell(view);
        Dialog dialog = tool(activity, 5);
        CropImageView crop = (CropImageView) dialog.findViewById(R.id.cropImageView);
        // The photo is fitted and centred; the window starts a tenth inside each side.
        float scale = Math.min(crop.getWidth() / (float) photo.getWidth(), crop.getHeight() / (float) photo.getHeight());
        RectF image = new RectF(0, 0, photo.getWidth() * scale, photo.getHeight() * scale);
        image.offset((crop.getWidth() - image.width()) / 2, (crop.getHeight() - image.height()) / 2);
        float left = image.left + image.width() / 10, top = image.top + image.height() / 10;
        float right = image.right - image.width() / 10, bottom = image.bottom - image.height() / 10;
        // Inside the window the photo is seen as it is (blue 128 in a coloured stripe), outside it shaded.
        Bitmap shown = shot(crop);
        // Photo column 100 lies in a coloured stripe (100 / 8 = 12, even) inside the window, so
        // its blue stays 128; column 4 is also coloured but outside the window, so shaded.
        assertEquals(128, Color.blue(shown.getPixel((int) (image.left + 100.5f * scale), (int) image.centerY())), 2);
        assertTrue(Color.blue(shown.getPixel((int) (image.left + 4.5f * scale), (int) image.centerY())) < 64);
        // Top-left corner dragged past the image: it stops at the image's corner.
        touch(crop, left + 2, top + 2, image.left - 50, image.top - 50);
        // Right side dragged to the middle of the image.
        touch(crop, right - 2, (top + bottom) / 2, image.centerX() - 2, (top + bottom) / 2 + 30);
        // The window (now the top-left half) moved by a quarter of the image down and right,
        // which the bottom allows only up to the image's side.
        touch(crop, image.width() / 4 + image.left, image.height() / 4 + image.top, image.width() / 2 + image.left, image.height() + image.top);
        // Edge.getWidth is the window's width in view pixels: half the image, within 1.
        assertEquals(image.centerX() - image.left, Edge.getWidth(), 1);

        dialog.findViewById(android.R.id.button1).performClick();
        Bitmap cell = view.layouts.get(view.currentPage).cells[0].getBitmap();
        // The window covers the middle-left half in x from a quarter, and from a tenth down to the
        // bottom: a 200x100 photo gives a 100x90 cell from (50, 10).
        int x = photo.getWidth() / 4, y = photo.getHeight() - cell.getHeight();
        assertEquals(photo.getWidth() / 2, cell.getWidth(), 1);
        assertEquals(photo.getHeight() - photo.getHeight() / 10, cell.getHeight(), 1);
        // Every 7th column and 5th row must match the photo unscaled.
        for (int i = 0; i < cell.getWidth(); i += 7)
            for (int j = 0; j < cell.getHeight(); j += 5)
                assertEquals(photo.getPixel(x + i, y + j), cell.getPixel(i, j));
    }

    @Test
    public void blurLaysThePickedPictureBlurredUnderThePhotos() throws Exception {
        // Stored before the activity starts; its id is returned as the pick result.
        long picture = pattern("A", 300, 240);
        CollageActivity activity = media.startCollage(false, media.picture("B", "b", 90, 60, BLUE));
        CollageActivity.CollageView view = collageView(activity.getWindow().getDecorView());

        // The blur button asks for a picture with ACTION_PICK on the external images URI.
        activity.findViewById(R.id.btnBlurMain).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Delivers the pattern picture's content URI as if the user had picked it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture)));
        float blurred = spread(view.blurBitmap);
        assertTrue(blurred < 20);
        // Coloured stripes carry blue 128 and black carries 0, so blurred pixels keep a middling
        // blue.
        assertTrue(Color.blue(view.blurBitmap.getPixel(50, 40)) > 30);
        // On screen the photo lies over it and it shows in the border around the photo.
        Bitmap screen = shot(activity.getWindow().getDecorView());
        int y = (int) view.drawRect.centerY();
        // Column 160 of the middle row lies on the photo, shown unchanged.
        assertEquals(BLUE, screen.getPixel(160, y));
        // Column 1 lies in the border; it is compared with the blur bitmap's left edge of srcRect.
        int under = screen.getPixel(1, y), blur = view.blurBitmap.getPixel(view.srcRect.left, view.srcRect.centerY());
        // Shifts 0, 8 and 16 compare blue, green and red within 12; alpha is skipped.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals((blur >> shift) & 0xff, (under >> shift) & 0xff, 12);

        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekbarBlur);
        // The blur seek bar's row is visible after a pick.
        assertEquals(View.VISIBLE, ((View) seekBar.getParent()).getVisibility());
        // Dragging from the middle to the far left sets radius 0.
        touch(seekBar, seekBar.getWidth() / 2f, 10, 0, 10);
        float sharp = spread(view.blurBitmap);
        // Picked again at radius 0: still shown, unblurred.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture)));
        assertEquals(sharp, spread(view.blurBitmap), 0);
        // Moves the thumb to 5 percent of the track, measured inside its padding, for a small
        // radius.
        touch(seekBar, 0, 10, seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * 0.05f, 10);
        // A small radius blurs less than the first blur but more than none.
        assertTrue(sharp > 60 && spread(view.blurBitmap) > blurred && spread(view.blurBitmap) < sharp);

        // A picture that can't be read, after one that could.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 99)));
        assertEquals(activity.getString(R.string.strloadFail), ShadowToast.getTextOfLatestToast());
    }

    // Mean difference of neighbouring green values along a row: high for sharp stripes.
    private static float spread(Bitmap bitmap) {
        // Sums red and green jumps between neighbours along the middle row, times 8 over the
        // width: a width of 200 with one jump of 100 in both gives 8.
        float sum = 0;
        int y = bitmap.getHeight() / 2;
        for (int x = 1; x < bitmap.getWidth(); x++)
            sum += Math.abs(Color.green(bitmap.getPixel(x, y)) - Color.green(bitmap.getPixel(x - 1, y))) + Math.abs(Color.red(bitmap.getPixel(x, y)) - Color.red(bitmap.getPixel(x - 1, y)));
        return sum * 8 / bitmap.getWidth();
    }

    @Test
    public void filtersDoWhatTheirNamesSay() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        // Filters 0 to 4 from FilterFactory, each applied to a 2x2 BLUE bitmap and read at (0, 0).
        int grey = FilterFactory.create(RuntimeEnvironment.getApplication(), 0).apply(bitmap).getPixel(0, 0);
        int sepia = FilterFactory.create(RuntimeEnvironment.getApplication(), 1).apply(bitmap).getPixel(0, 0);
        int warm = FilterFactory.create(RuntimeEnvironment.getApplication(), 2).apply(bitmap).getPixel(0, 0);
        int cool = FilterFactory.create(RuntimeEnvironment.getApplication(), 3).apply(bitmap).getPixel(0, 0);
        int contrast = FilterFactory.create(RuntimeEnvironment.getApplication(), 4).apply(bitmap).getPixel(0, 0);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        assertTrue(Color.red(warm) > Color.red(BLUE) && Color.blue(warm) < Color.blue(BLUE));
        assertTrue(Color.red(cool) < Color.red(BLUE) && Color.blue(cool) > Color.blue(BLUE));
        // Contrast pushes red (40) down and blue (200) up, away from the middle.
        assertTrue(Color.red(contrast) < Color.red(BLUE) && Color.blue(contrast) > Color.blue(BLUE));
    }

    @Test
    public void freeDragsKeepTheWindowInsideTheImageAndAboveTheMinimum() {
        // The image is 300x200 at (10, 10); the window starts as a 100x100 square from (50, 50).
        RectF image = new RectF(10, 10, 310, 210);
        Edge.LEFT.setCoordinate(50);
        Edge.TOP.setCoordinate(50);
        Edge.RIGHT.setCoordinate(150);
        Edge.BOTTOM.setCoordinate(150);
        // x = 0 is left of the window, so the right edge stops MIN_CROP_LENGTH_PX from the left; y
        // = 400 is below the image, so the bottom stops at 210.
        Handle.BOTTOM_RIGHT.updateCropWindow(0, 400, image, 3);
        assertEquals(50 + Edge.MIN_CROP_LENGTH_PX, Edge.RIGHT.getCoordinate(), 0);
        assertEquals(210, Edge.BOTTOM.getCoordinate(), 0);
        // The top handle moves only the top edge; it ends at the image's top, 10, and the left
        // edge stays at 50.
        Handle.TOP.updateCropWindow(999, 12, image, 3);
        assertEquals(10, Edge.TOP.getCoordinate(), 0);
        assertEquals(50, Edge.LEFT.getCoordinate(), 0);
        // The centre handle moves the whole window; 400 is past the image, so the right edge stops
        // at 310 and the left follows at the window's width, while top 10 and bottom 210 keep the
        // height at 200.
        Handle.CENTER.updateCropWindow(400, 0, image, 3);
        assertEquals(310 - Edge.MIN_CROP_LENGTH_PX, Edge.LEFT.getCoordinate(), 0);
        assertEquals(200, Edge.getHeight(), 0);
    }

    @Test
    public void stackBlurSmoothsInPlaceAndKeepsFlatAreas() {
        // White in columns 0 to 19, opaque black in 20 to 39, three rows high.
        Bitmap bitmap = Bitmap.createBitmap(40, 3, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 3; y++)
                bitmap.setPixel(x, y, x < 20 ? Color.WHITE : Color.argb(255, 0, 0, 0));
        // Returns the same bitmap it was given, blurred in place.
        assertSame(bitmap, BlurUtils.blur(bitmap, 4, true));
        // Radius 4 does not reach the far ends, so they stay flat.
        assertEquals(Color.WHITE, bitmap.getPixel(0, 1));
        assertEquals(Color.BLACK, bitmap.getPixel(39, 1));
        // Across the step the values fall off step by step and sum as before.
        int sum = 0;
        for (int x = 0; x < 40; x++) {
            sum += Color.red(bitmap.getPixel(x, 1));
            if (x > 0)
                assertTrue(Color.red(bitmap.getPixel(x, 1)) <= Color.red(bitmap.getPixel(x - 1, 1)));
        }
        // Pixels near the step, 18 and 21, have taken colour from across it.
        assertNotEquals(255, Color.red(bitmap.getPixel(18, 1)));
        assertNotEquals(0, Color.red(bitmap.getPixel(21, 1)));
        // The 20 white pixels summed 20 * 255 before; the blur keeps the total within 4.
        assertEquals(20 * 255, sum, 4);
        // Blurring leaves the opaque alpha at 255.
        assertEquals(255, Color.alpha(bitmap.getPixel(20, 0)));
    }
}
