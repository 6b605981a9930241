/*
 * Builds a four-column grid of 72-pixel cells in a plain activity, fills it with the ids of the
 * first frame set through FrameGridAdapter, then waits until every visible cell shows its pattern.
 * allShown ties each child view to its adapter position and asks shows, which compares the
 * displayed bitmap with a fresh decode of the same resource. The test passes when more than four
 * cells, so more than one row, show their patterns and every cell's spinner is gone.
 */
package com.talrorel.photocollageframes.base.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.talrorel.photocollageframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pattern grid as the pattern dialog builds it: the app's image loader (set up by
 * AppDataApplication) shows each pattern thumbnail from its drawable:// URI.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameGridAdapterTest {

    @Test
    public void patternGridShowsThumbnailsThroughImageLoader() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] ids = IdealFrameLibrary.getFrameSets().get(0).getFrameIds();
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setColumnWidth(72);
        activity.setContentView(grid);
        grid.setAdapter(new FrameGridAdapter(activity, ids, 72));

        // The loader decodes on its own threads and posts each thumbnail to the main thread.
        for (int i = 0; i < 1000 && !allShown(grid, ids); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // More than four children means at least two full rows were laid out.
        assertTrue(grid.getChildCount() > 4);
        assertTrue("every visible cell shows its pattern", allShown(grid, ids));
        for (int c = 0; c < grid.getChildCount(); c++) {
            assertEquals("spinner of cell " + c, View.GONE, grid.getChildAt(c).findViewById(R.id.progressBar).getVisibility());
        }
    }

    private static boolean allShown(GridView grid, int[] ids) {
        for (int c = 0; c < grid.getChildCount(); c++) {
            ImageView view = (ImageView) grid.getChildAt(c).findViewById(R.id.image_display);
            // Child c holds position first visible + c; scrolled to position 8, child 0 is checked
            // against ids[8].
            if (!shows(view, ids[grid.getFirstVisiblePosition() + c])) {
                return false;
            }
        }
        // An empty grid does not count as shown, so the loop keeps waiting until cells are laid
        // out.
        return grid.getChildCount() > 0;
    }

    private static boolean shows(ImageView view, int resId) {
        Drawable drawable = view.getDrawable();
        // A cell still waiting for its thumbnail holds no BitmapDrawable.
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), resId);
        // Only the width and the centre pixel are compared, not every pixel.
        return shown.getWidth() == expected.getWidth()
                && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
    }
}
