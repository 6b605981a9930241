/*
 * Builds the list of polygon templates for a photo count and canvas size, and holds the style-tab
 * icons per count. create checks the one-photo and scrapbook case first: it takes
 * CollageTemplates2 and keeps only the templates whose cell count equals the photo count. Every
 * other count gets one fixed subclass, with counts outside 2 to 8 going to FixedLayoutTemplates.
 * The icon table is indexed by count minus one, and each row is a leading slice of one shared list
 * of 22 drawables.
 */
package com.talrorel.photocollageframes.base.layout;

import com.talrorel.photocollageframes.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The templates for one photo count; each subclass fills polygonLayouts in its constructor.
 */
public class LayoutBase {
    /**
     * The one source for every row of layouts; Arrays.copyOf pads a row with zeros past the 22
     * entries here, so no row can be longer and still hold only drawable ids.
     */
    private static final int[] icons = {
            R.drawable.layout_icon_1, R.drawable.layout_icon_2, R.drawable.layout_icon_3, R.drawable.layout_icon_4,
            R.drawable.layout_icon_5, R.drawable.layout_icon_6, R.drawable.layout_icon_7, R.drawable.layout_icon_8,
            R.drawable.layout_icon_9, R.drawable.layout_icon_10, R.drawable.layout_icon_11, R.drawable.layout_icon_12,
            R.drawable.layout_icon_13, R.drawable.layout_icon_14, R.drawable.layout_icon_15, R.drawable.layout_icon_16,
            R.drawable.layout_icon_17, R.drawable.layout_icon_18, R.drawable.layout_icon_19, R.drawable.layout_icon_20,
            R.drawable.layout_icon_21, R.drawable.layout_icon_22
    };

    // Style tab icons per photo count (collage mode): one per template of create(count, ...), in
    // template order, so tab i shows page i.
    public static int[][] layouts = {
            Arrays.copyOf(icons, 1), Arrays.copyOf(icons, 16), Arrays.copyOf(icons, 22),
            Arrays.copyOf(icons, 18), Arrays.copyOf(icons, 21), Arrays.copyOf(icons, 13),
            Arrays.copyOf(icons, 10), Arrays.copyOf(icons, 16), Arrays.copyOf(icons, 9)
    };

    /**
     * Public and mutable; create swaps in a filtered list on the instance it returns.
     */
    public List<PolygonLayout> polygonLayouts;

    /**
     * For example, count 3 with isScrapBook true gives CollageTemplates2 cut down to its 3-cell
     * templates, while count 3 with false gives CollageLayoutTemplates; 0, 9 and any larger or
     * negative count fall to the default branch.
     */
    public static LayoutBase create(int count, int width, int height, boolean isScrapBook) {
        // One photo and the scrapbook take the templates of CollageTemplates2 with count cells.
        if (count == 1 || isScrapBook) {
            // A fresh instance per call, so replacing its list below changes no other caller's
            // templates.
            LayoutBase base = new CollageTemplates2(width, height);
            List<PolygonLayout> fitting = new ArrayList<>();
            for (PolygonLayout layout : base.polygonLayouts) {
                // A template is kept only on an exact cell-count match; if none match, the
                // returned list is empty.
                if (layout.cells.size() == count) {
                    fitting.add(layout);
                }
            }
            // The filtered list keeps the templates in their original order.
            base.polygonLayouts = fitting;
            return base;
        }
        switch (count) {
            case 2:
                return new PolygonLayoutTemplate(width, height);
            case 3:
                return new CollageLayoutTemplates(width, height);
            case 4:
                return new PhotoCollageTemplates(width, height);
            case 5:
                return new PolygonLayouts(width, height);
            case 6:
                return new TemplateLayouts(width, height);
            case 7:
                return new CollageTemplates(width, height);
            case 8:
                return new GridTemplate(width, height);
            default:
                // Reached for 9 and for every count that is not 1 to 8.
                return new FixedLayoutTemplates(width, height);
        }
    }
}
