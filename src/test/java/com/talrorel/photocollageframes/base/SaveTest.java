/*
 * Saves a collage to a PNG, checks where the file goes and what it contains, opens the preview on
 * it, and covers a task cancelled before it runs. collageWithSticker starts a collage of a red and
 * a blue 200x200 photo with the first cat sticker; save taps Save, runs the export and returns the
 * intent that starts the preview, whose AppConfig.extraPath extra holds the file path. colours
 * counts the colours of a sample of the pixels, so the tests compare amounts of each colour and
 * not exact pixel positions.
 */
package com.talrorel.photocollageframes.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.TestMedia;
import com.talrorel.photocollageframes.other.BaseActivity;
import com.talrorel.photocollageframes.other.a.TaskListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Save and preview. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * Exact colours: counts.get looks them up by their full ARGB value, so the export must keep
     * them unchanged.
     */
    private static final int RED = Color.rgb(220, 40, 40);
    private static final int BLUE = Color.rgb(40, 80, 220);
    private TestMedia media;
    private CollageActivity activity;
    /**
     * Centre colour of the sticker image, looked for in the exported PNG.
     */
    private int stickerColor;

    @Before
    public void setUp() throws Exception {
        media = new TestMedia();
    }

    // A running collage of a red and a blue photo with the first cat sticker on it.
    private void collageWithSticker() throws Exception {
        activity = media.startCollage(false, media.picture("A", "a", 200, 200, RED), media.picture("A", "b", 200, 200, BLUE));
        // Sticker index 0 matches the asset cat_1.png read on the next line.
        activity.addStickerView("cat_", 0);
        Bitmap sticker = BitmapFactory.decodeStream(activity.getAssets().open("sticker/cat_1.png"));
        stickerColor = sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
    }

    // Taps Save and runs the export; returns the intent that opens the preview.
    private Intent save() {
        activity.findViewById(R.id.btnSaveMain).performClick();
        media.runTasks();
        // Each save starts a new preview, so each call returns a fresh intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    // How many of every 4th pixel on every 4th row have each colour.
    private static Map<Integer, Integer> colours(String path) {
        Bitmap png = BitmapFactory.decodeFile(path);
        // One sample for each 4x4 block; a 200x100 PNG gives 50 x 25 = 1250 samples.
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        for (int y = 0; y < png.getHeight(); y += 4)
            for (int x = 0; x < png.getWidth(); x += 4)
                counts.merge(png.getPixel(x, y), 1, Integer::sum);
        return counts;
    }

    @Test
    public void saveWritesCollageWithStickerScansItAndPreviewShowsIt() throws Exception {
        collageWithSticker();
        Intent intent = save();
        String path = intent.getStringExtra(AppConfig.extraPath);
        // The PNG lands in PhotoCollageFrames on external storage and is handed to the media
        // scanner.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoCollageFrames"), new File(path).getParentFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        // Two cells of about half the picture each, the white background between them, the sticker.
        Map<Integer, Integer> counts = colours(path);
        // Red and blue must each cover more than a quarter of the samples; a colour that is
        // missing makes get return null, and the test fails on unboxing.
        int samples = counts.values().stream().mapToInt(Integer::intValue).sum();
        assertTrue(counts.get(RED) > samples / 4);
        assertTrue(counts.get(BLUE) > samples / 4);
        assertTrue(counts.get(Color.WHITE) > 0);
        assertTrue(counts.get(stickerColor) > 0);

        // The preview built from the same intent must show a bitmap identical in every pixel to
        // the saved file.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imgPreview)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(path)));
    }

    @Test
    public void stickerKeepsItsScreenSizeWhenTheCollageIsShrunk() throws Exception {
        collageWithSticker();
        Map<Integer, Integer> before = colours(save().getStringExtra(AppConfig.extraPath));
        ((SeekBar) activity.findViewById(R.id.sb_size)).setProgress(100);
        Map<Integer, Integer> after = colours(save().getStringExtra(AppConfig.extraPath));

        // The cells shrink to half size; the sticker stays as it is on the screen.
        assertTrue(after.get(RED) < before.get(RED) / 2);
        assertEquals(before.get(stickerColor), after.get(stickerColor), before.get(stickerColor) / 10);
    }

    @Test
    public void selectedCellBorderStaysOutOfTheExport() throws Exception {
        collageWithSticker();
        // An export with no cell selected, compared at the end with an export made after selecting
        // a cell.
        Bitmap plain = BitmapFactory.decodeFile(save().getStringExtra(AppConfig.extraPath));
        View view = ((ViewGroup) activity.findViewById(R.id.rlMainMirror)).getChildAt(0);
        Rect cell = ((CollageActivity.CollageView) view).layouts.get(0).cells[0].rect;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart, at the centre of the first cell, make a
        // tap that selects that cell.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
        media.runTasks();

        assertTrue(plain.sameAs(BitmapFactory.decodeFile(save().getStringExtra(AppConfig.extraPath))));
    }

    @Test
    public void taskCancelledBeforeItStartsCallsNothing() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A one-element array, because the anonymous listener cannot assign to a local variable.
        final boolean[] called = new boolean[1];
        base.startTask(new TaskListener() {
            @Override
            public void onFinished() {
                called[0] = true;
            }

            @Override
            public void onCancelledResult(boolean cancelled) {
                called[0] = true;
            }
        });
        // Cancelled before runTasks lets it start, so neither onFinished nor onCancelledResult may
        // be called.
        base.imageTask.cancel(true);
        media.runTasks();
        assertFalse(called[0]);
    }

    @Test
    public void failedExportShowsLoadFailureAndPreviewEnds() throws Exception {
        activity = media.startCollage(false, media.picture("A", "a", 200, 200, RED));
        // A file where the app folder should be: the PNG cannot be written.
        new File(Environment.getExternalStorageDirectory(), "PhotoCollageFrames").createNewFile();
        Intent intent = save();
        // The write fails, but the preview is still started, with an empty path.
        assertEquals("", intent.getStringExtra(AppConfig.extraPath));

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // The preview answers that path with the strloadFail toast and finishes.
        assertEquals(preview.getString(R.string.strloadFail), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }
}
