package com.talrorel.photocollageframes.base.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.talrorel.photocollageframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pattern grid as the pattern dialog builds it: the app's image loader (set up by
 * AppDataApplication) shows each pattern thumbnail from its drawable:// URI and fades it in.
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

        ImageView first = null;
        for (int i = 0; i < 250 && !(first != null && shows(first, ids[0])); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (grid.getChildCount() > 0) {
                first = (ImageView) grid.getChildAt(0).findViewById(R.id.image_display);
            }
            Thread.sleep(20);
        }
        assertNotNull(first);
        assertTrue("pattern 1 shown", shows(first, ids[0]));
        // The first display of a URI is faded in.
        assertNotNull(first.getAnimation());
        assertEquals(ids.length, grid.getAdapter().getCount());
        assertTrue(((ViewGroup) grid).getChildCount() > 1);
    }

    private static boolean shows(ImageView view, int resId) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), resId);
        return shown.getWidth() == expected.getWidth()
                && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
    }
}
