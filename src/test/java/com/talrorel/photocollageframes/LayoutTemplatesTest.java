/*
 * Checks LayoutBase.create for every photo count from 1 to 9, in collage and scrapbook mode,
 * against template cell counts and the style-tab icon strip. It then opens a real CollageActivity
 * for 2 and for 9 photos and taps every style tab in turn. For each tab it compares the shown cell
 * frames with the size of the matching template's polygon bounds, and checks that every photo's
 * colour appears in the drawn collage.
 */
package com.talrorel.photocollageframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.talrorel.photocollageframes.base.CollageActivity;
import com.talrorel.photocollageframes.base.collage.PhotoCell;
import com.talrorel.photocollageframes.base.collage.PhotoRow;
import com.talrorel.photocollageframes.base.layout.LayoutBase;
import com.talrorel.photocollageframes.base.layout.PolygonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LayoutTemplatesTest {
    /**
     * One distinct solid colour per photo, nine for the largest count; photo i is painted with
     * COLORS[i], so finding that colour in a render shows photo i was drawn.
     */
    private static final int[] COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835, 0xFF8E24AA,
            0xFF00ACC1, 0xFFFB8C00, 0xFF6D4C41, 0xFF000080};
    private TestMedia media;

    @Before
    public void setUp() throws Exception {
        media = new TestMedia();
    }

    @Test
    public void everyCountAndModeGetsTemplatesOfThatManyCellsAndOneIconEach() {
        for (int count = 1; count <= 9; count++) {
            for (boolean scrapBook : new boolean[]{false, true}) {
                // The size 600x400 is arbitrary here; only the number of cells per template is
                // checked.
                List<PolygonLayout> layouts = LayoutBase.create(count, 600, 400, scrapBook).polygonLayouts;
                // Guards the filtered branch of create, which yields an empty list when no
                // template has that many cells.
                assertFalse(layouts.isEmpty());
                for (PolygonLayout layout : layouts) {
                    assertEquals("count " + count + " scrapbook " + scrapBook, count, layout.cells.size());
                }
            }
            // Style tab i shows page i, so a strip has one icon per collage template, told apart.
            int[] icons = LayoutBase.layouts[count - 1];
            // Only collage mode is compared, since the icon strip matches the unfiltered collage
            // templates of that count.
            assertEquals(LayoutBase.create(count, 600, 400, false).polygonLayouts.size(), icons.length);
            Set<Integer> distinct = new HashSet<>();
            for (int icon : icons) {
                assertNotNull(RuntimeEnvironment.getApplication().getDrawable(icon));
                distinct.add(icon);
            }
            assertEquals(icons.length, distinct.size());
        }
    }

    @Test
    public void everyStyleTabOfTwoAndNinePhotosShowsItsTemplateWithOneCellPerPhoto() throws Exception {
        // The smallest and largest multi-photo counts, which go through different branches of
        // create.
        for (int count : new int[]{2, 9}) {
            long[] ids = new long[count];
            for (int i = 0; i < count; i++) {
                ids[i] = media.picture("Album" + count, "p" + i, 90, 90, COLORS[i]);
            }
            CollageActivity activity = media.startCollage(false, ids);
            View collageView = ReflectionHelpers.getField(activity, "collageView");
            int viewWidth = ReflectionHelpers.getField(collageView, "viewWidth");
            // The templates are built square at the view's viewWidth field, so their polygon sizes
            // can be compared with the frames the view computed.
            List<PolygonLayout> templates = LayoutBase.create(count, viewWidth, viewWidth, false).polygonLayouts;
            // The first child of the style tabs is the strip holding one view per tab.
            ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabsStyle)).getChildAt(0);
            assertEquals(templates.size(), strip.getChildCount());

            for (int tab = 0; tab < strip.getChildCount(); tab++) {
                TestMedia.tapTab(activity.findViewById(R.id.tabsStyle), tab);
                // The tapped tab must become the view's current page, and page tab holds one
                // PhotoRow with one cell per photo.
                assertEquals(tab, (int) ReflectionHelpers.getField(collageView, "currentPage"));
                List<PhotoRow> pages = ReflectionHelpers.getField(collageView, "layouts");
                PhotoCell[] cells = pages.get(tab).cells;
                assertEquals(count, cells.length);
                for (int i = 0; i < count; i++) {
                    // Only width and height are compared, within 1 pixel, against the template
                    // polygon's bounding box; the position is not checked.
                    RectF expected = bounds(templates.get(tab).cells.get(i));
                    assertEquals("tab " + tab, expected.width(), cells[i].frame.width(), 1f);
                    assertEquals("tab " + tab, expected.height(), cells[i].frame.height(), 1f);
                }
                Set<Integer> shown = colors(collageView);
                for (int i = 0; i < count; i++) {
                    assertTrue("tab " + tab + " photo " + i, shown.contains(COLORS[i]));
                }
            }
            // Finishes each activity before the next count starts its own.
            activity.finish();
        }
    }

    private static RectF bounds(PointF[] points) {
        // Starts as a zero-size rect at the first point, so union then grows it to cover every
        // point.
        RectF r = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
        for (PointF p : points) {
            r.union(p.x, p.y);
        }
        return r;
    }

    private static Set<Integer> colors(View view) {
        Bitmap bitmap = TestMedia.drawCollage(view);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Reads all pixels in one call rather than calling getPixel per pixel.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Set<Integer> set = new HashSet<>();
        for (int p : pixels) {
            set.add(p);
        }
        return set;
    }
}
