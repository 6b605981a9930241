/*
 * Builds, for a given canvas width and height, a fixed list of three-cell photo collage templates
 * and stores them in the inherited polygonLayouts list. Each template is an ArrayList of three
 * PointF arrays, each array the four corners of one cell in pixel coordinates made by scaling
 * fractions of the width and height, with y growing downward as on an Android canvas. The arrays
 * go into a PolygonLayout in order, so a cell's position in its list is the index that masks and
 * setSelected refer to. Some templates lay cells edge to edge; others add a third inset cell that
 * overlaps the first two, often with a mask image. The constructor adds twenty-two templates, and
 * their order is their position in the list.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import com.talrorel.photocollageframes.R;

import java.util.ArrayList;

// Collage templates for three photos; each template holds one polygon per photo cell.
public class CollageLayoutTemplates extends LayoutBase {
    /**
     * Matches the number of cells in every template the constructor builds, since each points list
     * receives exactly three arrays.
     */
    public static int layoutCount = 3;

    /**
     * Coordinates are absolute pixels, not fractions, so the points computed here fit only this
     * width and height. With width 0 or height 0 every cell collapses to a line or a point.
     */
    public CollageLayoutTemplates(int width, int height) {
        // A new list replaces whatever polygonLayouts held before, and each constructor call rebuilds all
        // 21 templates from scratch.
        polygonLayouts = new ArrayList<>();
        // Cells are gathered one template at a time in this variable; each template gets a fresh
        // list below, so no two PolygonLayout instances are handed the same list object.
        ArrayList<PointF[]> points = new ArrayList<>();
        // Template 1: three equal vertical strips, where 0.33333334f is the float nearest one
        // third. With width 900 the strips span x 0 to 300, 300 to 600 and 600 to 900; this middle
        // strip is added first, so it is index 0 even though it lies between the other two.
        points.add(new PointF[]{
                new PointF(0.33333334f * width, height),
                new PointF(0.33333334f * width, 0),
                new PointF(0.6666667f * width, 0),
                new PointF(0.6666667f * width, height)
        });
        // Edges shared by neighbouring cells use the very same float expression, such as
        // 0.33333334f * width here and in the cell above, so the products are bit-identical and
        // the strips meet with no gap or overlap.
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.33333334f * width, height),
                new PointF(0.33333334f * width, 0),
                new PointF(0, 0)
        });
        points.add(new PointF[]{
                new PointF(0.6666667f * width, height),
                new PointF(width, height),
                new PointF(width, 0),
                new PointF(0.6666667f * width, 0)
        });
        // The three-cell list becomes one template; its position in polygonLayouts follows
        // insertion order, so this one is at position 0.
        polygonLayouts.add(new PolygonLayout(points));

        // Template 2: top and bottom halves with an inset rectangle over their shared edge.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, 0.5f * height),
                new PointF(width, 0.5f * height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, height),
                new PointF(width, height),
                new PointF(width, 0.5f * height)
        });
        // The inset spans 0.2 to 0.8 of each side, so it covers the middle 60 percent both ways
        // and overlaps both halves; with a 1000 by 800 canvas it runs from (200, 160) to (800,
        // 640).
        points.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        // The PolygonLayout is built before masks and setSelected are touched, so those calls act
        // on an instance that already holds all three cells.
        PolygonLayout polygonLayout = new PolygonLayout(points);
        // The CellSize entry's first argument, 2, matches the index of the inset rectangle, the
        // third array added above; the second argument is a mipmap resource id from the generated
        // R class.
        polygonLayout.masks.add(new CellSize(2, R.mipmap.ahihi_mask_circle));
        // setSelected also receives the inset cell's index; templates whose cells only tile the
        // canvas, such as the first, never call it.
        polygonLayout.setSelected(2);
        polygonLayouts.add(polygonLayout);


        // Template 3: two stacked cells on the left 58 percent of the width and a third cell from
        // 42 percent to the right edge, at 25 to 75 percent of the height. The ranges overlap
        // between 0.42 and 0.58 of the width; with width 1000 that is a 160-pixel band where the
        // right cell meets both left cells.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, 0.5f * height),
                new PointF(0.58f * width, 0.5f * height),
                new PointF(0.58f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, height),
                new PointF(0.58f * width, height),
                new PointF(0.58f * width, 0.5f * height)
        });
        points.add(new PointF[]{
                new PointF(0.42f * width, 0.25f * height),
                new PointF(0.42f * width, 0.75f * height),
                new PointF(width, 0.75f * height),
                new PointF(width, 0.25f * height)
        });
        polygonLayout = new PolygonLayout(points);
        // Unlike the other masked templates, this one gives a mask to all three cells, indices 0,
        // 1 and 2, and makes no setSelected call.
        polygonLayout.masks.add(new CellSize(0, R.mipmap.ahihi_mask_hexagon));
        polygonLayout.masks.add(new CellSize(1, R.mipmap.ahihi_mask_hexagon));
        polygonLayout.masks.add(new CellSize(2, R.mipmap.ahihi_mask_hexagon));
        polygonLayouts.add(polygonLayout);


        // Template 4: left and right halves with a diamond over their shared edge.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0)
        });
        // The diamond's corners sit at the edge midpoints of the centre box spanning a quarter to
        // three quarters of each side; with 800 by 600 they are (200, 300), (400, 450), (600, 300)
        // and (400, 150), so its diagonals are half the width and half the height. It is the only
        // non-rectangular cell here and gets no mask.
        points.add(new PointF[]{
                new PointF(0.25f * width, height * 0.5f),
                new PointF(width * 0.5f, 0.75f * height),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.5f, 0.25f * height),
        });
        polygonLayout = new PolygonLayout(points);
        polygonLayout.setSelected(2);
        polygonLayouts.add(polygonLayout);


        // Template 5: the same cells and selected index as template 2, with a different mask
        // resource on the inset cell.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, 0.5f * height),
                new PointF(width, 0.5f * height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, height),
                new PointF(width, height),
                new PointF(width, 0.5f * height)
        });
        points.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        polygonLayout = new PolygonLayout(points);
        polygonLayout.masks.add(new CellSize(2, R.mipmap.ahihi_mask_heart));
        polygonLayout.setSelected(2);
        polygonLayouts.add(polygonLayout);


        // Template 6: the right half at full height, and the left half split at mid-height into a
        // bottom quarter and then a top quarter.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0),
                new PointF(0.5f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0, 0.5f * height)
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, 0),
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, 0.5f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 7: left and right halves with the 0.2 to 0.8 inset, masked with the same
        // resource template 3 uses.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        polygonLayout = new PolygonLayout(points);
        polygonLayout.masks.add(new CellSize(2, R.mipmap.ahihi_mask_hexagon));
        polygonLayout.setSelected(2);
        polygonLayouts.add(polygonLayout);


        // Template 8: the right two thirds at full height; the left third is split at mid-height,
        // bottom cell first. With width 900 the split column is 300 pixels wide.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0.33333334f * width, height),
                new PointF(width, height),
                new PointF(width, 0),
                new PointF(0.33333334f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.33333334f * width, height),
                new PointF(0.33333334f * width, 0.5f * height),
                new PointF(0, 0.5f * height),
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, 0),
                new PointF(0.33333334f * width, 0),
                new PointF(0.33333334f * width, 0.5f * height),
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 9: the halves and inset of template 7, masked with the resource template 2
        // uses.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.2f * width, 0.2f * height),
                new PointF(0.2f * width, 0.8f * height),
                new PointF(0.8f * width, 0.8f * height),
                new PointF(0.8f * width, 0.2f * height)
        });
        polygonLayout = new PolygonLayout(points);
        polygonLayout.masks.add(new CellSize(2, R.mipmap.ahihi_mask_circle));
        polygonLayout.setSelected(2);
        polygonLayouts.add(polygonLayout);


        // Template 10: the right half at full height; the left half is cut at two thirds of the
        // height, giving a bottom cell one third tall and a top cell two thirds tall.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0),
                new PointF(0.5f * width, 0)
        });
        // height * 0.6666667f and 0.6666667f * height give the same float, since IEEE
        // multiplication is commutative, so this edge still matches the top cell's edge.
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, height * 0.6666667f),
                new PointF(0, 0.6666667f * height)
        });
        points.add(new PointF[]{
                new PointF(0, 0.6666667f * height),
                new PointF(0, 0),
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, 0.6666667f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 11: top and bottom halves with an inset from 0.2 to 0.8 of the width and 0.25
        // to 0.75 of the height; no mask is attached, though index 2 is still passed to
        // setSelected.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, 0.5f * height),
                new PointF(width, 0.5f * height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, height),
                new PointF(width, height),
                new PointF(width, 0.5f * height)
        });
        points.add(new PointF[]{
                new PointF(0.2f * width, 0.25f * height),
                new PointF(0.2f * width, 0.75f * height),
                new PointF(0.8f * width, 0.75f * height),
                new PointF(0.8f * width, 0.25f * height)
        });
        polygonLayout = new PolygonLayout(points);
        polygonLayout.setSelected(2);
        polygonLayouts.add(polygonLayout);

        // Template 12: the right third at full height, the left two thirds split at mid-height.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0.6666667f * width, height),
                new PointF(width, height),
                new PointF(width, 0),
                new PointF(0.6666667f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.6666667f * width, height),
                new PointF(0.6666667f * width, 0.5f * height),
                new PointF(0, 0.5f * height),
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, 0),
                new PointF(0.6666667f * width, 0),
                new PointF(0.6666667f * width, 0.5f * height),
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 13: the left half at full height, the right half split into top and bottom
        // quarters; this mirrors template 6, but here the full-height cell is index 0 on the left.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, 0),
                new PointF(0, 0)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(width, 0.5f * height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0.5f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 14: left and right halves with an unmasked inset spanning 0.2 to 0.8 of the
        // width and 0.25 to 0.75 of the height.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0),
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.2f * width, 0.25f * height),
                new PointF(0.2f * width, 0.75f * height),
                new PointF(0.8f * width, 0.75f * height),
                new PointF(0.8f * width, 0.25f * height)
        });
        polygonLayout = new PolygonLayout(points);
        polygonLayout.setSelected(2);
        polygonLayouts.add(polygonLayout);

        // Template 15: the left third at full height, the right two thirds split at mid-height;
        // with width 900 the right cells span x 300 to 900.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.33333334f * width, height),
                new PointF(0.33333334f * width, 0),
                new PointF(0, 0)
        });
        points.add(new PointF[]{
                new PointF(0.33333334f * width, 0),
                new PointF(0.33333334f * width, 0.5f * height),
                new PointF(width, 0.5f * height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.33333334f * width, 0.5f * height),
                new PointF(0.33333334f * width, height),
                new PointF(width, height),
                new PointF(width, 0.5f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 16: the left two thirds at full height, the right third split at mid-height.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.6666667f * width, height),
                new PointF(0.6666667f * width, 0),
                new PointF(0, 0)
        });
        points.add(new PointF[]{
                new PointF(0.6666667f * width, 0),
                new PointF(0.6666667f * width, 0.5f * height),
                new PointF(width, 0.5f * height),
                new PointF(width, 0)
        });
        points.add(new PointF[]{
                new PointF(0.6666667f * width, 0.5f * height),
                new PointF(0.6666667f * width, height),
                new PointF(width, height),
                new PointF(width, 0.5f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 17: three horizontal bands, each a third of the height; with height 600 they
        // span y 0 to 200, 200 to 400 and 400 to 600, top band first.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0.33333334f * height),
                new PointF(width, 0.33333334f * height),
                new PointF(width, 0),
                new PointF(0, 0)
        });
        points.add(new PointF[]{
                new PointF(0, 0.6666667f * height),
                new PointF(0, 0.33333334f * height),
                new PointF(width, 0.33333334f * height),
                new PointF(width, 0.6666667f * height)
        });
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 0.6666667f * height),
                new PointF(width, 0.6666667f * height),
                new PointF(width, height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 18: a top band one third tall, then the lower two thirds split into left and
        // right halves.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0.33333334f * height),
                new PointF(width, 0.33333334f * height),
                new PointF(width, 0),
                new PointF(0, 0)
        });
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0.5f * width, height),
                new PointF(0.5f * width, 0.33333334f * height),
                new PointF(0, 0.33333334f * height)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, height),
                new PointF(width, height),
                new PointF(width, 0.33333334f * height),
                new PointF(0.5f * width, 0.33333334f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 19: the bottom half as one band, the top half split into left and right
        // quarters; the band is index 0.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(width, height),
                new PointF(width, 0.5f * height),
                new PointF(0, 0.5f * height)
        });
        points.add(new PointF[]{
                new PointF(0, 0.5f * height),
                new PointF(0, 0),
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, 0.5f * height)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(width, 0),
                new PointF(width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 20: bands cut at a quarter and three quarters of the height, so the middle band
        // is twice as tall as each outer one; with height 800 they are 200, 400 and 200 pixels.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, 0.25f * height),
                new PointF(width, 0.25f * height),
                new PointF(width, 0),
                new PointF(0, 0)
        });
        points.add(new PointF[]{
                new PointF(0, 0.75f * height),
                new PointF(0, 0.25f * height),
                new PointF(width, 0.25f * height),
                new PointF(width, 0.75f * height)
        });
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 0.75f * height),
                new PointF(width, 0.75f * height),
                new PointF(width, height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 21: a bottom band one third tall, starting at 0.6666667 of the height, and the
        // upper two thirds split into left and right halves.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(width, height),
                new PointF(width, 0.6666667f * height),
                new PointF(0, 0.6666667f * height)
        });
        points.add(new PointF[]{
                new PointF(0, 0.6666667f * height),
                new PointF(0, 0),
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, 0.6666667f * height)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(width, 0),
                new PointF(width, 0.6666667f * height),
                new PointF(0.5f * width, 0.6666667f * height)
        });
        polygonLayouts.add(new PolygonLayout(points));

        // Template 22: a bottom band two thirds tall, starting at one third of the height, and the
        // top third split into left and right halves.
        points = new ArrayList<>();
        points.add(new PointF[]{
                new PointF(0, height),
                new PointF(width, height),
                new PointF(width, 0.33333334f * height),
                new PointF(0, 0.33333334f * height)
        });
        points.add(new PointF[]{
                new PointF(0, 0.33333334f * height),
                new PointF(0, 0),
                new PointF(0.5f * width, 0),
                new PointF(0.5f * width, 0.33333334f * height)
        });
        points.add(new PointF[]{
                new PointF(0.5f * width, 0),
                new PointF(width, 0),
                new PointF(width, 0.33333334f * height),
                new PointF(0.5f * width, 0.33333334f * height)
        });
        // This is the last template, so once the constructor returns polygonLayouts holds
        // twenty-two entries in the order built above.
        polygonLayouts.add(new PolygonLayout(points));
    }
}
