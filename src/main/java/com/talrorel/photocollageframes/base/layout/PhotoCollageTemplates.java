/*
 * Builds eighteen fixed four-cell collage templates for one canvas size and stores them in order
 * in the polygonLayouts list. Each template is a list of corner-point arrays, one array per cell,
 * wrapped in a PolygonLayout. Every coordinate is computed once from the constructor's width and
 * height, so a different canvas size needs a new instance. Templates differ only in where their
 * seams fall: even grids, strips, bands, offset splits, slanted lines and pentagons.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Collage templates of four photos each. Every template is a list of polygonLayouts whose
 * corner points are fractions of the given width and height.
 */
public class PhotoCollageTemplates extends LayoutBase {
    /**
     * Number of cells in every template built here; each of the layouts below adds exactly four
     * polygonLayouts, so a count other than 4 would not match them.
     */
    public static int defaultCount = 4;
    /**
     * Builds the templates in a fixed order, and that order is the index by which polygonLayouts holds
     * them. Corners are absolute pixels, scaled from fractions of width and height. For example,
     * width 1080 puts 0.33333334f at 360 px. Zero or negative sizes produce degenerate or flipped
     * cells, and nothing here guards against them.
     */
    public PhotoCollageTemplates(int width, int height) {
        // polygonLayouts is not declared here, so it comes from LayoutBase. Assigning a fresh list
        // means each instance holds only the templates built below, and index 0 is the first one
        // added.
        polygonLayouts = new ArrayList<>();
        // Variable suffixes do not match list positions. polygon is index 0, polygon2 index 1,
        // polygon5 index 2, polygon6 index 3 and polygon3 index 4, and polygon18 sits at index 11
        // between polygon11 and polygon12. Look up a template by add order, not by name.
        ArrayList<PointF[]> polygon = new ArrayList<>();
        // Template 0 is an even 2x2 grid: top-left, bottom-left, top-right and bottom-right cells,
        // each half the width and half the height. With width 900 and height 1200, the centre
        // corner that every cell touches is (450, 600).
        polygon.add(new PointF[]{new PointF(0, 0.5f * height), new PointF(0.50f * width, 0.5f * height), new PointF(0.50f * width, 0), new PointF(0, 0)});
        // Corner order differs between cells, since some start at a bottom corner and others at a
        // top corner. Nothing here normalizes winding, so code that depends on direction must
        // accept both.
        polygon.add(new PointF[]{new PointF(0, height), new PointF(0.50f * width, height), new PointF(0.50f * width, 0.5f * height), new PointF(0, 0.5f * height)});
        polygon.add(new PointF[]{new PointF(0.50f * width, 0.5f * height), new PointF(width, 0.5f * height), new PointF(width, 0), new PointF(0.50f * width, 0)});
        polygon.add(new PointF[]{new PointF(0.50f * width, height), new PointF(0.50f * width, 0.5f * height), new PointF(width, 0.5f * height),
                new PointF(width, height)});
        // The order in which the arrays were added is the cell order handed to PolygonLayout for
        // this template.
        polygonLayouts.add(new PolygonLayout(polygon));
        ArrayList<PointF[]> polygon2 = new ArrayList<>();
        // Template 1 has four full-height vertical strips, each a quarter of the width. Width 900
        // puts the seams at 225, 450 and 675.
        polygon2.add(new PointF[]{new PointF(0, height), new PointF(0.250f * width, height), new PointF(0.250f * width, 0), new PointF(0, 0)});
        polygon2.add(new PointF[]{new PointF(0.250f * width, height), new PointF(0.5f * width, height), new PointF(0.50f * width, 0), new PointF(0.250f * width, 0)});
        polygon2.add(new PointF[]{new PointF(0.50f * width, height), new PointF(0.750f * width, height), new PointF(0.750f * width, 0), new PointF(0.50f * width, 0)});
        polygon2.add(new PointF[]{new PointF(0.750f * width, height), new PointF(width, height), new PointF(width, 0), new PointF(0.750f * width, 0)});
        polygonLayouts.add(new PolygonLayout(polygon2));
        ArrayList<PointF[]> polygon5 = new ArrayList<>();
        // Template 2 is a pinwheel. Every cell has one corner at the canvas centre, and each cell
        // reaches an outer edge at a third or two thirds. With width 900 and height 1200, the
        // first cell runs (0,1200), (0,400), (450,600), (300,1200).
        polygon5.add(new PointF[]{new PointF(0, height), new PointF(0, 0.33333334f * height), new PointF(0.500f * width, 0.5f * height), new PointF(0.33333334f * width, height)});
        polygon5.add(new PointF[]{new PointF(0.33333334f * width, height), new PointF(width, height), new PointF(width, 0.6666667f * height), new PointF(0.50f * width, 0.5f * height)});
        polygon5.add(new PointF[]{new PointF(0.50f * width, 0.5f * height), new PointF(0.6666667f * width, 0), new PointF(0, 0), new PointF(0, 0.33333334f * height)});
        polygon5.add(new PointF[]{new PointF(0.6666667f * width, 0), new PointF(width, 0), new PointF(width, 0.66667f * height), new PointF(0.5f * width, .5f * height)});
        polygonLayouts.add(new PolygonLayout(polygon5));
        ArrayList<PointF[]> polygon6 = new ArrayList<>();
        // Template 3 splits along one slanted line from (w/3, 0) to (2w/3, h), and both
        // odd-looking interior points lie on it. At y = 0.53333336h the line's x is w/3 +
        // (w/3)(0.53333336) ≈ 0.5111w, and at y = 0.46666667h it is ≈ 0.4889w. The left half is
        // then cut by a seam from (0, 2h/3), and the right half by one from (w, h/3).
        polygon6.add(new PointF[]{new PointF(0, height), new PointF(0, 0.6666667f * height), new PointF(width * 0.51110834f, 0.53333336f * height), new PointF(width * 0.6666667f, height)});
        // The two left-hand cells share the point (0.51110834w, 0.53333336h) and the corner (0,
        // 2h/3). Changing one copy without the other opens a gap or an overlap.
        polygon6.add(new PointF[]{new PointF(width * 0.51110834f, 0.53333336f * height), new PointF(width * 0.33333334f, 0), new PointF(0, 0), new PointF(0, 0.6666667f * height)});
        // The right-hand pair share (0.4888892w, 0.46666667h) and (w, h/3), which is the left-hand
        // split reflected through the canvas centre.
        polygon6.add(new PointF[]{new PointF(width * 0.6666667f, height), new PointF(width, height), new PointF(width, 0.33333334f * height), new PointF(width * 0.4888892f, 0.46666667f * height)});
        polygon6.add(new PointF[]{new PointF(width, 0), new PointF(width * 0.33333334f, 0), new PointF(width * 0.4888892f, 0.46666667f * height), new PointF(width, 0.33333334f * height)});
        polygonLayouts.add(new PolygonLayout(polygon6));
        ArrayList<PointF[]> polygon3 = new ArrayList<>();
        // Template 4 reuses the slanted line from (w/3, 0) to (2w/3, h) for a full-height left
        // cell, then stacks three cells on the right at thirds of the height.
        polygon3.add(new PointF[]{new PointF(0, height), new PointF(0, 0), new PointF(0.33333334f * width, 0), new PointF(0.6666667f * width, height)});
        // 0.5555558w and 0.44444168w are where that slanted line crosses y = 2h/3 and y = h/3.
        // Those points are w/3 + (w/3)(2/3) = 5w/9 and w/3 + (w/3)(1/3) = 4w/9, or 500 and 400 px
        // with width 900.
        polygon3.add(new PointF[]{new PointF(0.6666667f * width, height), new PointF(width, height), new PointF(width, 0.6666667f * height), new PointF(0.5555558f * width, 0.6666667f * height)});
        polygon3.add(new PointF[]{new PointF(width, 0.6666667f * height), new PointF(width, 0.33333334f * height), new PointF(0.44444168f * width, 0.33333334f * height), new PointF(0.5555558f * width, 0.6666667f * height)});
        polygon3.add(new PointF[]{new PointF(width, 0), new PointF(0.33333334f * width, 0), new PointF(0.44444168f * width, 0.33333334f * height), new PointF(width, 0.33333334f * height)});
        polygonLayouts.add(new PolygonLayout(polygon3));
        ArrayList<PointF[]> polygon4 = new ArrayList<>();
        // Template 5 puts square-proportioned cells, 0.375 of each side, in the bottom-left and
        // top-right corners. The other two cells are pentagons split by a diagonal from (0.375w,
        // 0.625h) to (0.625w, 0.375h). With width 900 and height 1200 that seam runs from (337.5,
        // 750) to (562.5, 450).
        polygon4.add(new PointF[]{new PointF(0, height), new PointF(0, height * .625f), new PointF(width * 0.375f, height * .625f), new PointF(width * 0.375f, height)});
        polygon4.add(new PointF[]{new PointF(width, 0), new PointF(width * 0.625f, 0), new PointF(width * 0.625f, height * .375f), new PointF(width, height * .375f)});
        // The pentagon arrays hold five points, so code reading these cells cannot assume four
        // corners per array.
        polygon4.add(new PointF[]{new PointF(0, 0), new PointF(0, height * .625f), new PointF(width * 0.375f, height * .625f), new PointF(width * 0.625f, height * 0.375f), new PointF(width * 0.625f, 0)});
        polygon4.add(new PointF[]{new PointF(width, height * 0.375f), new PointF(width * 0.625f, height * 0.375f), new PointF(width * 0.375f, height * .625f), new PointF(width * 0.375f, height), new PointF(width, height)});
        polygonLayouts.add(new PolygonLayout(polygon4));
        ArrayList<PointF[]> polygon7 = new ArrayList<>();
        // Template 6 mirrors template 5 top to bottom. The corner cells move to top-left and
        // bottom-right, and the diagonal seam runs from (0.375w, 0.375h) to (0.625w, 0.625h).
        polygon7.add(new PointF[]{new PointF(0, height * 0.375f), new PointF(0, 0), new PointF(width * 0.375f, 0), new PointF(width * 0.375f, height * 0.375f)});
        polygon7.add(new PointF[]{new PointF(width, height), new PointF(width * 0.625f, height), new PointF(width * 0.625f, height * 0.625f), new PointF(width, height * 0.625f)});
        polygon7.add(new PointF[]{new PointF(0, height), new PointF(0, height * 0.375f), new PointF(width * 0.375f, height * 0.375f), new PointF(width * 0.625f, height * 0.625f), new PointF(width * 0.625f, height)});
        // The trailing comma after the last point is legal in a Java array initializer and adds no
        // element, so this cell still has five points.
        polygon7.add(new PointF[]{new PointF(width, 0f), new PointF(width, height * 0.625f), new PointF(width * 0.625f, height * 0.625f), new PointF(width * 0.375f, height * 0.375f), new PointF(width * 0.375f, 0), });
        polygonLayouts.add(new PolygonLayout(polygon7));
        ArrayList<PointF[]> polygon8 = new ArrayList<>();
        // Template 7 splits the left column at a third of the height and the right column at two
        // thirds, so the two horizontal seams are offset rather than aligned.
        polygon8.add(new PointF[]{new PointF(0, height * 0.33333334f), new PointF(width * 0.50f, height * 0.33333334f), new PointF(width * 0.50f, 0), new PointF(0, 0)});
        polygon8.add(new PointF[]{new PointF(0, height), new PointF(0.50f * width, height), new PointF(0.50f * width, 0.33333334f * height),
                new PointF(0, 0.33333334f * height)});
        polygon8.add(new PointF[]{new PointF(0.50f * width, height), new PointF(width, height), new PointF(width, 0.6666667f * height),
                new PointF(0.5f * width, 0.6666667f * height)});
        polygon8.add(new PointF[]{new PointF(width, 0.6666667f * height), new PointF(width, 0), new PointF(0.5f * width, 0), new PointF(0.50f * width, 0.6666667f * height)});
        polygonLayouts.add(new PolygonLayout(polygon8));
        ArrayList<PointF[]> polygon9 = new ArrayList<>();
        // Template 8 splits the bottom row at 0.5416667w and the top row at 0.41666666w, with the
        // rows meeting at 0.45833334h. Width 900 gives vertical seams at 487.5 and 375 px.
        polygon9.add(new PointF[]{new PointF(0f, height), new PointF(width * 0.5416667f, height), new PointF(width * 0.5416667f, height * 0.45833334f), new PointF(0, height * 0.45833334f)});
        polygon9.add(new PointF[]{new PointF(width * 0.5416667f, height), new PointF(width, height), new PointF(width, height * 0.45833334f), new PointF(width * 0.5416667f, height * 0.45833334f)});
        polygon9.add(new PointF[]{new PointF(0, height * 0.45833334f), new PointF(0, 0), new PointF(width * 0.41666666f, 0), new PointF(width * 0.41666666f, height * 0.45833334f)});
        polygon9.add(new PointF[]{new PointF(width, height * 0.45833334f), new PointF(width, 0), new PointF(width * 0.41666666f, 0), new PointF(width * 0.41666666f, height * 0.45833334f)});
        polygonLayouts.add(new PolygonLayout(polygon9));
        ArrayList<PointF[]> polygon10 = new ArrayList<>();
        // Template 9 has one full-width band on top down to 0.5833333h, then three equal cells
        // below, split at thirds of the width. Height 1200 puts the band's lower edge at 700.
        polygon10.add(new PointF[]{new PointF(0f, height * 0.5833333f), new PointF(0, 0), new PointF(width, 0), new PointF(width, height * 0.5833333f)});
        polygon10.add(new PointF[]{new PointF(0, height), new PointF(0, height * 0.5833333f), new PointF(width * 0.33333334f, height * 0.5833333f), new PointF(width * 0.33333334f, height)});
        polygon10.add(new PointF[]{new PointF(width * 0.33333334f, height), new PointF(width * 0.6666667f, height), new PointF(width * 0.6666667f, height * 0.5833333f), new PointF(width * 0.33333334f, height * 0.5833333f)});
        polygon10.add(new PointF[]{new PointF(width * 0.6666667f, height), new PointF(width, height), new PointF(width, height * 0.5833333f), new PointF(width * 0.6666667f, height * 0.5833333f)});
        polygonLayouts.add(new PolygonLayout(polygon10));
        ArrayList<PointF[]> polygon11 = new ArrayList<>();
        // Template 10 inverts that layout: three equal cells on top down to 0.41666666h and one
        // full-width band below. Height 1200 gives a 500 px top row.
        polygon11.add(new PointF[]{new PointF(0f, height * 0.41666666f), new PointF(width * 0.33333334f, height * 0.41666666f), new PointF(width * 0.33333334f, 0), new PointF(0, 0)});
        polygon11.add(new PointF[]{new PointF(width * 0.33333334f, height * 0.41666666f), new PointF(width * 0.6666667f, height * 0.41666666f), new PointF(width * 0.6666667f, 0), new PointF(width * 0.33333334f, 0)});
        polygon11.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.41666666f), new PointF(width, height * 0.41666666f), new PointF(width, 0), new PointF(width * 0.6666667f, 0)});
        polygon11.add(new PointF[]{new PointF(0, height), new PointF(0, height * 0.41666666f), new PointF(width, height * 0.41666666f), new PointF(width, height)});
        polygonLayouts.add(new PolygonLayout(polygon11));
        ArrayList<PointF[]> polygon18 = new ArrayList<>();
        // Template 11 has a tall left cell 0.5833333 of the width, and three stacked cells on the
        // right split at thirds of the height.
        polygon18.add(new PointF[]{new PointF(0, height), new PointF(width * 0.5833333f, height), new PointF(width * 0.5833333f, 0), new PointF(0, 0)});
        polygon18.add(new PointF[]{new PointF(width, height * 0.33333334f), new PointF(width, 0), new PointF(width * 0.5833333f, 0), new PointF(width * 0.5833333f, height * 0.33333334f)});
        polygon18.add(new PointF[]{new PointF(width, height * 0.33333334f), new PointF(width * 0.5833333f, height * 0.33333334f), new PointF(width * 0.5833333f, height * 0.6666667f), new PointF(width, height * 0.6666667f)});
        polygon18.add(new PointF[]{new PointF(width * 0.5833333f, height), new PointF(width, height), new PointF(width, height * 0.6666667f), new PointF(width * 0.5833333f, height * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(polygon18));
        ArrayList<PointF[]> polygon12 = new ArrayList<>();
        // Template 12 is template 11 mirrored left to right. The large cell starts at 0.41666666w,
        // which equals 1 - 0.5833333, and the left column holds the three stacked cells.
        polygon12.add(new PointF[]{new PointF(width * 0.41666666f, 0), new PointF(width * 0.41666666f, height), new PointF(width, height), new PointF(width, 0)});
        polygon12.add(new PointF[]{new PointF(0, height), new PointF(width * 0.41666666f, height), new PointF(width * 0.41666666f, height * 0.6666667f), new PointF(0, height * 0.6666667f)});
        polygon12.add(new PointF[]{new PointF(width * 0.41666666f, height * 0.6666667f), new PointF(width * 0.41666666f, height * 0.33333334f), new PointF(0, height * 0.33333334f), new PointF(0, height * 0.6666667f)});
        polygon12.add(new PointF[]{new PointF(width * 0.41666666f, height * 0.33333334f), new PointF(width * 0.41666666f, 0), new PointF(0, 0), new PointF(0, height * 0.33333334f)});
        polygonLayouts.add(new PolygonLayout(polygon12));
        ArrayList<PointF[]> polygon13 = new ArrayList<>();
        // Template 13 crosses a vertical seam at two thirds of the width with a horizontal seam at
        // one third of the height. That gives four unequal rectangles, the largest at bottom-left.
        polygon13.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.33333334f), new PointF(width * 0.6666667f, 0), new PointF(0, 0), new PointF(0, height * 0.33333334f)});
        polygon13.add(new PointF[]{new PointF(0, height), new PointF(width * 0.6666667f, height), new PointF(width * 0.6666667f, height * 0.33333334f), new PointF(0, height * 0.33333334f)});
        polygon13.add(new PointF[]{new PointF(width * 0.6666667f, height), new PointF(width, height), new PointF(width, height * 0.33333334f), new PointF(width * 0.6666667f, height * 0.33333334f)});
        polygon13.add(new PointF[]{new PointF(width * 0.6666667f, 0), new PointF(width, 0), new PointF(width, height * 0.33333334f), new PointF(width * 0.6666667f, height * 0.33333334f)});
        polygonLayouts.add(new PolygonLayout(polygon13));
        ArrayList<PointF[]> polygon14 = new ArrayList<>();
        // Template 14 moves the crossing to (w/3, 2h/3), so the largest cell is the top-right one.
        polygon14.add(new PointF[]{new PointF(width * 0.33333334f, height * 0.6666667f), new PointF(width * 0.33333334f, 0), new PointF(0, 0), new PointF(0, height * 0.6666667f)});
        polygon14.add(new PointF[]{new PointF(0, height), new PointF(width * 0.33333334f, height), new PointF(width * 0.33333334f, height * 0.6666667f), new PointF(0, height * 0.6666667f)});
        polygon14.add(new PointF[]{new PointF(width * 0.33333334f, height), new PointF(width, height), new PointF(width, height * 0.6666667f), new PointF(width * 0.33333334f, height * 0.6666667f)});
        polygon14.add(new PointF[]{new PointF(width * 0.33333334f, 0), new PointF(width, 0), new PointF(width, height * 0.6666667f), new PointF(width * 0.33333334f, height * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(polygon14));
        ArrayList<PointF[]> polygon15 = new ArrayList<>();
        // Template 15 has a full-width band across the top third and a large cell below on the
        // left two thirds. The right third below is split at 2h/3 into two cells, each a third of
        // the height.
        polygon15.add(new PointF[]{new PointF(0, height * 0.33333334f), new PointF(0, 0), new PointF(width, 0), new PointF(width, height * 0.33333334f)});
        polygon15.add(new PointF[]{new PointF(0, height), new PointF(width * 0.6666667f, height), new PointF(width * 0.6666667f, height * 0.33333334f), new PointF(0, height * 0.33333334f)});
        polygon15.add(new PointF[]{new PointF(width * 0.6666667f, height), new PointF(width, height), new PointF(width, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.6666667f)});
        polygon15.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.33333334f), new PointF(width, height * 0.33333334f), new PointF(width, height * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(polygon15));
        ArrayList<PointF[]> polygon16 = new ArrayList<>();
        // Template 16 has a full-width band across the bottom third and a large cell above on the
        // right, from w/3. The left third above is split at h/3 into two equal cells.
        polygon16.add(new PointF[]{new PointF(0f, height), new PointF(0f, height * 0.6666667f), new PointF(width, height * 0.6666667f), new PointF(width, height)});
        polygon16.add(new PointF[]{new PointF(width, height * 0.6666667f), new PointF(width, 0), new PointF(width * 0.33333334f, 0), new PointF(width * 0.33333334f, height * 0.6666667f)});
        polygon16.add(new PointF[]{new PointF(0, height * 0.6666667f), new PointF(width * 0.33333334f, height * 0.6666667f), new PointF(width * 0.33333334f, height * 0.33333334f), new PointF(0, height * 0.33333334f)});
        polygon16.add(new PointF[]{new PointF(0, 0), new PointF(width * 0.33333334f, 0), new PointF(width * 0.33333334f, height * 0.33333334f), new PointF(0, height * 0.33333334f)});
        polygonLayouts.add(new PolygonLayout(polygon16));
        ArrayList<PointF[]> polygon17 = new ArrayList<>();
        // Template 17 has full-width bands for the top and bottom quarters, and the middle half
        // split into two equal cells at half the width. With height 1200 the top band ends at 300
        // and the bottom band starts at 900.
        polygon17.add(new PointF[]{new PointF(0, height), new PointF(0f, 0.75f * height), new PointF(width, 0.75f * height), new PointF(width , height)});
        polygon17.add(new PointF[]{new PointF(0, 0.25f * height), new PointF(0, 0), new PointF(width, 0), new PointF(width , 0.25f * height)});
        polygon17.add(new PointF[]{new PointF(0, 0.75f * height), new PointF(0, 0.25f * height), new PointF(width * 0.5f, 0.25f * height), new PointF(width * 0.5f, 0.75f * height)});
        polygon17.add(new PointF[]{new PointF(width * 0.5f, 0.75f * height), new PointF(width * 0.5f, 0.25f * height), new PointF(width, 0.25f * height), new PointF(width , 0.75f * height)});
        // After this add the list holds eighteen templates, each built from four cell arrays.
        polygonLayouts.add(new PolygonLayout(polygon17));
    }
}
