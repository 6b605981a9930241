/*
 * Builds a fixed catalogue of two-cell collage layouts, each cell given as an array of corner
 * points computed as fractions of the width and height passed in, so the same shapes fit any frame
 * size. For each layout, the constructor fills a list with two point arrays, wraps the list in a
 * PolygonLayout, optionally attaches CellSize entries to its masks and calls setSelected(1), then
 * appends it to the inherited polygonLayouts list. The order of the appends fixes each layout's
 * index in that list. Nothing is computed lazily, so the points reflect only the dimensions given
 * at construction time.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import com.talrorel.photocollageframes.R;

import java.util.ArrayList;

/**
 * Two-cell polygon layouts whose corner points are scaled to the given width and height.
 */
public class PolygonLayoutTemplate extends LayoutBase {
    /**
     * Static, so every instance and caller reads and writes the same value.
     */
    public static int padding = 2;
    public PolygonLayoutTemplate(int width, int height) {
        // A fresh list is assigned on every construction, so layouts from a previous instance are
        // not carried over.
        polygonLayouts = new ArrayList<>();

        ArrayList<PointF[]> fixedPoint = new ArrayList<>();
        // Vertical split at half the width: with width 1000 and height 600, cell 0 spans x 0 to
        // 500 and cell 1 spans x 500 to 1000, sharing the edge at x = 500.
        fixedPoint.add(new PointF[]{new PointF(0, height), new PointF(0.5F * width, height), new PointF(0.5F * width, 0), new PointF(0, 0)});
        fixedPoint.add(new PointF[]{new PointF(0.5F * width, 0), new PointF(width, 0), new PointF(width, height), new PointF(0.5F * width, height)});
        PolygonLayout polygonLayout = new PolygonLayout(fixedPoint);
        polygonLayouts.add(polygonLayout);

        ArrayList<PointF[]> fixedPoint1 = new ArrayList<>();
        // Horizontal split at half the height; the cell listed first here is the one touching y =
        // height, not y = 0.
        fixedPoint1.add(new PointF[]{new PointF(0, height), new PointF(0, 0.5F * height), new PointF(width, 0.5F * height), new PointF(width, height)});
        fixedPoint1.add(new PointF[]{new PointF(0, 0.5F * height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.5F * height)});
        PolygonLayout polygonLayout1 = new PolygonLayout(fixedPoint1);
        polygonLayouts.add(polygonLayout1);

        ArrayList<PointF[]> fixedPoint2 = new ArrayList<>();
        // The cells overlap on purpose: cell 0 ends at 0.6 of the width and cell 1 starts at 0.4,
        // so with width 1000 both cover x 400 to 600.
        fixedPoint2.add(new PointF[]{new PointF(0, height), new PointF(0.6F * width, height), new PointF(0.6F * width, 0), new PointF(0, 0)});
        fixedPoint2.add(new PointF[]{new PointF(0.4F * width, 0), new PointF(width, 0), new PointF(width, height), new PointF(0.4F * width, height)});
        PolygonLayout polygonLayout2 = new PolygonLayout(fixedPoint2);
        // The first argument matches the index of a point array in fixedPoint2, 0 and 1 here, so
        // each cell gets its own CellSize entry.
        polygonLayout2.masks.add(new CellSize(0, R.mipmap.ahihi_mask_heart));
        polygonLayout2.masks.add(new CellSize(1, R.mipmap.ahihi_mask_heart));
        polygonLayout2.setSelected(1);
        polygonLayouts.add(polygonLayout2);

        ArrayList<PointF[]> fixedPoint3 = new ArrayList<>();
        // Cell 0 is the whole frame and cell 1 sits inside it, inset by 0.13 on every side: with
        // 1000 by 600 that is x 130 to 870 and y 78 to 522.
        fixedPoint3.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(width, 0), new PointF(width, height)});
        fixedPoint3.add(new PointF[]{new PointF(0.13F * width, 0.13F * height), new PointF(0.13F * width, 0.87F * height), new PointF(0.87F * width, 0.87F * height), new PointF(0.87F * width, 0.13F * height)});
        PolygonLayout polygonLayout3 = new PolygonLayout(fixedPoint3);
        // Only index 1, the inset cell, gets a CellSize entry, which leaves the full-frame cell 0
        // with none.
        polygonLayout3.masks.add(new CellSize(1, R.mipmap.ahihi_mask_heart));
        polygonLayout3.setSelected(1);
        polygonLayouts.add(polygonLayout3);


        ArrayList<PointF[]> fixedPoint5 = new ArrayList<>();
        // Horizontal split at one third of the height, with the larger cell along y = height.
        fixedPoint5.add(new PointF[]{new PointF(0, height), new PointF(0, 0.33333334F * height), new PointF(width, 0.33333334F * height), new PointF(width, height)});
        fixedPoint5.add(new PointF[]{new PointF(0, 0.33333334F * height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.33333334F * height)});
        PolygonLayout polygonLayout5 = new PolygonLayout(fixedPoint5);
        polygonLayouts.add(polygonLayout5);

        ArrayList<PointF[]> fixedPoint16 = new ArrayList<>();
        // Same frame-plus-inset geometry as the earlier 0.13 layout; only the resource passed to
        // CellSize differs.
        fixedPoint16.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(width, 0), new PointF(width, height)});
        fixedPoint16.add(new PointF[]{new PointF(0.13F * width, 0.13F * height), new PointF(0.13F * width, 0.87F * height), new PointF(0.87F * width, 0.87F * height), new PointF(0.87F * width, 0.13F * height)});
        PolygonLayout polygonLayout16 = new PolygonLayout(fixedPoint16);
        polygonLayout16.masks.add(new CellSize(1, R.mipmap.ahihi_mask_cloud));
        polygonLayout16.setSelected(1);
        polygonLayouts.add(polygonLayout16);

        ArrayList<PointF[]> fixedPoint17 = new ArrayList<>();
        // Cell 0 has a zigzag top edge with seven points that alternate between 0.5833 and 0.41667
        // of the height at steps of about one sixth of the width, so with height 600 the edge
        // swings between y 350 and 250.
        fixedPoint17.add(new PointF[]{new PointF(0, height), new PointF(0, 0.5833F * height),
                new PointF(0.1667F * width, 0.41667F * height), new PointF(0.333F * width, 0.5833F * height),
                new PointF(0.5F * width, 0.41667F * height), new PointF(0.6667F * width, 0.5833F * height),
                new PointF(0.8333F * width, 0.41667F * height), new PointF(width * 1, 0.5833F * height),
                new PointF(width * 1, height * 1)});
        // Cell 1 repeats the same zigzag points in reverse order after its three frame corners, so
        // both cells share one boundary with no gap.
        fixedPoint17.add(new PointF[]{new PointF(width * 0, 0.5833F * height),
                new PointF(width * 0, height * 0),
                new PointF(width * 1, height * 0),
                new PointF(width * 1, 0.5833F * height),
                new PointF(0.8333F * width, 0.41667F * height),
                new PointF(0.6667F * width, 0.5833F * height),
                new PointF(0.5F * width, 0.41667F * height),
                new PointF(0.333F * width, 0.5833F * height),
                new PointF(0.1667F * width, 0.41667F * height)});
        PolygonLayout polygonLayout17 = new PolygonLayout(fixedPoint17);
        polygonLayouts.add(polygonLayout17);

        ArrayList<PointF[]> fixedPoint18 = new ArrayList<>();
        // A third frame-plus-inset layout with the same 0.13 margins, differing again only in the
        // CellSize resource.
        fixedPoint18.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(width, 0), new PointF(width, height)});
        fixedPoint18.add(new PointF[]{new PointF(0.13F * width, 0.13F * height), new PointF(0.13F * width, 0.87F * height), new PointF(0.87F * width, 0.87F * height), new PointF(0.87F * width, 0.13F * height)});
        PolygonLayout polygonLayout18 = new PolygonLayout(fixedPoint18);
        polygonLayout18.masks.add(new CellSize(1, R.mipmap.ahihi_mask_hexagon));
        polygonLayout18.setSelected(1);
        polygonLayouts.add(polygonLayout18);

        ArrayList<PointF[]> fixedPoint20 = new ArrayList<>();
        // Slanted horizontal divider running from half the height at x = 0 to one third of the
        // height at x = width; with height 600 that is y 300 down to y 200.
        fixedPoint20.add(new PointF[]{new PointF(0, height), new PointF(0, 0.5f * height), new PointF(width, 0.33333334F * height), new PointF(width, height)});
        fixedPoint20.add(new PointF[]{new PointF(0, 0.5f * height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.33333334F * height)});
        PolygonLayout polygonLayout20 = new PolygonLayout(fixedPoint20);
        polygonLayouts.add(polygonLayout20);

        ArrayList<PointF[]> fixedPoint21 = new ArrayList<>();
        // Horizontal split at two thirds of the height, the mirror of the one-third layout above.
        fixedPoint21.add(new PointF[]{new PointF(0, height), new PointF(0, 0.6666667F * height), new PointF(width, 0.6666667F * height), new PointF(width, height)});
        fixedPoint21.add(new PointF[]{new PointF(0, 0.6666667F * height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.6666667F * height)});
        PolygonLayout polygonLayout21 = new PolygonLayout(fixedPoint21);
        polygonLayouts.add(polygonLayout21);


        ArrayList<PointF[]> fixedPoint28 = new ArrayList<>();
        // Slanted divider rising from one third of the height at the left edge to two thirds at
        // the right edge.
        fixedPoint28.add(new PointF[]{new PointF(0, height), new PointF(0, 0.33333334F * height), new PointF(width, 0.6666667F * height), new PointF(width, height)});
        fixedPoint28.add(new PointF[]{new PointF(0, 0.33333334F * height), new PointF(0, 0), new PointF(width, 0), new PointF(width, 0.6666667F * height)});
        PolygonLayout polygonLayout28 = new PolygonLayout(fixedPoint28);
        polygonLayouts.add(polygonLayout28);

        ArrayList<PointF[]> fixedPoint30 = new ArrayList<>();
        fixedPoint30.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(width, 0), new PointF(width, height)});
        // Small cell in the lower-right area from 0.6 to 0.9333 of each axis: with 1000 by 600 it
        // spans x 600 to 933 and y 360 to 560.
        fixedPoint30.add(new PointF[]{new PointF(0.6F * width, 0.6F * height), new PointF(0.6F * width, 0.9333333F * height), new PointF(0.9333333F * width, 0.9333333F * height), new PointF(0.9333333F * width, 0.6F * height)});
        PolygonLayout polygonLayout33 = new PolygonLayout(fixedPoint30);
        // Called without any CellSize entry, unlike the other layouts that call setSelected.
        polygonLayout33.setSelected(1);
        polygonLayouts.add(polygonLayout33);

        ArrayList<PointF[]> fixedPoint34 = new ArrayList<>();
        // Vertical split at one third of the width.
        fixedPoint34.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(0.33333334F * width, 0), new PointF(0.33333334F * width, height)});
        fixedPoint34.add(new PointF[]{new PointF(0.33333334F * width, 0), new PointF(width, 0), new PointF(width, height), new PointF(0.33333334F * width, height)});
        PolygonLayout polygonLayout34 = new PolygonLayout(fixedPoint34);
        polygonLayouts.add(polygonLayout34);

        ArrayList<PointF[]> fixedPoint35 = new ArrayList<>();
        // Slanted vertical divider from one third of the width at y = 0 to two thirds at y =
        // height; with width 900 that runs from x 300 to x 600.
        fixedPoint35.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(0.33333334F * width, 0), new PointF(0.6666667F * width, height)});
        fixedPoint35.add(new PointF[]{new PointF(0.33333334F * width, 0), new PointF(width, 0), new PointF(width, height), new PointF(0.6666667F * width, height)});
        PolygonLayout polygonLayout35 = new PolygonLayout(fixedPoint35);
        polygonLayouts.add(polygonLayout35);

        ArrayList<PointF[]> fixedPoint36 = new ArrayList<>();
        // Vertical split at two thirds of the width.
        fixedPoint36.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(0.6666667F * width, 0), new PointF(0.6666667F * width, height)});
        fixedPoint36.add(new PointF[]{new PointF(0.6666667F * width, 0), new PointF(width, 0), new PointF(width, height), new PointF(0.6666667F * width, height)});
        PolygonLayout polygonLayout36 = new PolygonLayout(fixedPoint36);
        polygonLayouts.add(polygonLayout36);

        ArrayList<PointF[]> fixedPoint37 = new ArrayList<>();
        // Slants the opposite way to the earlier diagonal divider: from two thirds of the width at
        // y = 0 to one third at y = height.
        fixedPoint37.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(0.6666667F * width, 0), new PointF(0.33333334F * width, height)});
        fixedPoint37.add(new PointF[]{new PointF(0.6666667F * width, 0), new PointF(width, 0), new PointF(width, height), new PointF(0.33333334F * width, height)});
        PolygonLayout polygonLayout37 = new PolygonLayout(fixedPoint37);
        polygonLayouts.add(polygonLayout37);
    }
}
