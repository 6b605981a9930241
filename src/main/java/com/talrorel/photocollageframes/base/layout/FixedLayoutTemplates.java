/*
 * Builds nine fixed collage templates for a frame of width w and height h, each a PolygonLayout of
 * nine axis-aligned rectangular cells, and each cell is an array of four PointF corners. Every
 * coordinate is w or h times a constant fraction between 0 and 1, and the cells of each template
 * tile the rectangle from (0,0) to (w,h) with no gaps. The constructor fills the inherited
 * polygonLayouts list in a fixed order, so a template's position in that list is its index.
 * templateCount records how many templates are appended.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class FixedLayoutTemplates extends LayoutBase {
    /**
     * Equals the number of PolygonLayout objects the constructor appends, so adding or removing a
     * template block changes this count.
     */
    public static int templateCount = 9;

    /**
     * Coordinates scale directly with w and h: for w = 1000 and h = 800, a quarter mark sits at x
     * = 250 or y = 200. A w or h of 0 gives every cell zero width or height.
     */
    public FixedLayoutTemplates(int w, int h) {
        // A new list replaces whatever the inherited field held. The order of the nine add calls
        // below sets each template's index, from 0 for the quarter-line grid to 8 for the
        // four-three-two rows.
        polygonLayouts = new ArrayList<>();
        // Template 0 is a 3×3 grid with lines at 1/4 and 3/4 of each side, so a narrow border ring
        // surrounds a large centre cell. With w = 800 and h = 600, a corner cell is 200×150 and
        // the centre spans x 200..600 and y 150..450, which is 400×300 or four times the corner's
        // area. Cells run along the y = 0 row from left to right, then down the x = 0 side, along
        // the y = h row and up the x = w side, and the centre comes last.
        List<PointF[]> quarterBorder = new ArrayList<>();
        // Corners do not start from a common corner or follow one winding direction: this cell
        // starts at (0, h/4) and the next starts at (w/4, h/4). Code that reads these arrays
        // cannot assume a fixed corner order.
        quarterBorder.add(new PointF[]{new PointF(0, h * 0.25f), new PointF(0, 0), new PointF(w * 0.25f, 0), new PointF(w * 0.25f, h * 0.25f)});
        quarterBorder.add(new PointF[]{new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, 0), new PointF(w * 0.25f, 0)});
        quarterBorder.add(new PointF[]{new PointF(w * 0.75f, 0), new PointF(w, 0), new PointF(w, h * 0.25f), new PointF(w * 0.75f, h * 0.25f)});
        quarterBorder.add(new PointF[]{new PointF(0, h * 0.75f), new PointF(0, h * 0.25f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f)});
        quarterBorder.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.75f), new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.25f, h)});
        quarterBorder.add(new PointF[]{new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h), new PointF(w * 0.25f, h)});
        quarterBorder.add(new PointF[]{new PointF(w * 0.75f, h * 0.75f), new PointF(w, h * 0.75f), new PointF(w, h), new PointF(w * 0.75f, h)});
        quarterBorder.add(new PointF[]{new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.25f), new PointF(w, h * 0.25f), new PointF(w, h * 0.75f)});
        quarterBorder.add(new PointF[]{new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f)});
        polygonLayouts.add(new PolygonLayout(quarterBorder));

        // Template 1 uses the same cell order as template 0, but its lines sit at 1/3 and 2/3, so
        // all nine cells are equal. Neighbouring cells repeat the same float constants exactly, so
        // their shared edges compute to identical values.
        List<PointF[]> thirdsGrid = new ArrayList<>();
        thirdsGrid.add(new PointF[]{new PointF(0, h * 0.33333334f), new PointF(0, 0), new PointF(w * 0.33333334f, 0), new PointF(w * 0.33333334f, h * 0.33333334f)});
        thirdsGrid.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.6666667f, 0), new PointF(w * 0.33333334f, 0)});
        thirdsGrid.add(new PointF[]{new PointF(w * 0.6666667f, 0), new PointF(w, 0), new PointF(w, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        thirdsGrid.add(new PointF[]{new PointF(0, h * 0.6666667f), new PointF(0, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        thirdsGrid.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.33333334f, h)});
        thirdsGrid.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h), new PointF(w * 0.33333334f, h)});
        thirdsGrid.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w, h * 0.6666667f), new PointF(w, h), new PointF(w * 0.6666667f, h)});
        thirdsGrid.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w, h * 0.33333334f), new PointF(w, h * 0.6666667f)});
        thirdsGrid.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(thirdsGrid));

        // Template 2 has three bands of height h/4 starting at y = 0. Each band is split at x =
        // w/2 into two cells, listed left then right.
        List<PointF[]> halfRows = new ArrayList<>();
        halfRows.add(new PointF[]{new PointF(0, h * 0.25f), new PointF(0, 0), new PointF(w * 0.5f, 0), new PointF(w * 0.5f, h * 0.25f)});
        halfRows.add(new PointF[]{new PointF(w * 0.5f, 0), new PointF(w, 0), new PointF(w, h * 0.25f), new PointF(w * 0.5f, h * 0.25f)});
        halfRows.add(new PointF[]{new PointF(0, h * 0.5f), new PointF(0, h * 0.25f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.5f, h * 0.5f)});
        halfRows.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.25f), new PointF(w, h * 0.25f), new PointF(w, h * 0.5f)});
        halfRows.add(new PointF[]{new PointF(0, h * 0.75f), new PointF(0, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f)});
        halfRows.add(new PointF[]{new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 0.5f), new PointF(w, h * 0.5f), new PointF(w, h * 0.75f)});
        // The last band, from 3h/4 to h, is cut into thirds instead of halves, which gives 6 + 3 =
        // 9 cells. For w = 900 these cells span x 0..300, 300..600 and 600..900.
        halfRows.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.75f), new PointF(w * 0.33333334f, h * 0.75f), new PointF(w * 0.33333334f, h)});
        halfRows.add(new PointF[]{new PointF(w * 0.33333334f, h), new PointF(w * 0.6666667f, h), new PointF(w * 0.6666667f, h * 0.75f), new PointF(w * 0.33333334f, h * 0.75f)});
        halfRows.add(new PointF[]{new PointF(w * 0.6666667f, h), new PointF(w * 0.6666667f, h * 0.75f), new PointF(w, h * 0.75f), new PointF(w, h)});
        polygonLayouts.add(new PolygonLayout(halfRows));

        // Template 3 has a centre square from 1/4 to 3/4 of each side, ringed by four bands of
        // width 1/4. Each band covers one corner of the frame and stops at the next band. Each
        // band is cut at its midpoint into two strips: the x = 0 band covers y 0..3h/4 and is
        // split at 3h/8, and the band along y = h runs x 0..3w/4 and is split at 3w/8.
        List<PointF[]> pinwheel = new ArrayList<>();
        pinwheel.add(new PointF[]{new PointF(0, h * 0.375f), new PointF(0, 0), new PointF(w * 0.25f, 0), new PointF(w * 0.25f, h * 0.375f)});
        pinwheel.add(new PointF[]{new PointF(0, h * 0.75f), new PointF(0, h * 0.375f), new PointF(w * 0.25f, h * 0.375f), new PointF(w * 0.25f, h * 0.75f)});
        pinwheel.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.75f), new PointF(w * 0.375f, h * 0.75f), new PointF(w * 0.375f, h)});
        pinwheel.add(new PointF[]{new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.625f, h * 0.25f), new PointF(w * 0.625f, 0), new PointF(w * 0.25f, 0)});
        pinwheel.add(new PointF[]{new PointF(w * 0.625f, h * 0.25f), new PointF(w, h * 0.25f), new PointF(w, 0), new PointF(w * 0.625f, 0)});
        pinwheel.add(new PointF[]{new PointF(w * 0.375f, h * 0.75f), new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h), new PointF(w * 0.375f, h)});
        // The centre square is added seventh, so its cell index is 6 rather than the last index it
        // has in templates 0 and 1.
        pinwheel.add(new PointF[]{new PointF(w * 0.25f, h * 0.75f), new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.75f)});
        pinwheel.add(new PointF[]{new PointF(w, h * 0.25f), new PointF(w * 0.75f, h * 0.25f), new PointF(w * 0.75f, h * 0.625f), new PointF(w, h * 0.625f)});
        pinwheel.add(new PointF[]{new PointF(w * 0.75f, h), new PointF(w, h), new PointF(w, h * 0.625f), new PointF(w * 0.75f, h * 0.625f)});
        polygonLayouts.add(new PolygonLayout(pinwheel));

        // Template 4 starts with a y = 0 band of height h/3, split at x = w/3 into two cells.
        // Below that band, a column of width w/4 runs to y = h, and to its right is a grid of
        // three columns by two rows, with rows split at 2h/3. The tall column is cell 0 and is
        // listed before the band above it.
        List<PointF[]> wideTopRow = new ArrayList<>();
        wideTopRow.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.33333334f), new PointF(w * 0.25f, h * 0.33333334f), new PointF(w * 0.25f, h)});
        wideTopRow.add(new PointF[]{new PointF(0, h * 0.33333334f), new PointF(0, 0), new PointF(w * 0.33333334f, 0), new PointF(w * 0.33333334f, h * 0.33333334f)});
        wideTopRow.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w, h * 0.33333334f), new PointF(w, 0), new PointF(w * 0.33333334f, 0)});
        wideTopRow.add(new PointF[]{new PointF(w * 0.25f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.25f, h * 0.6666667f)});
        wideTopRow.add(new PointF[]{new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.75f, h * 0.33333334f), new PointF(w * 0.75f, h * 0.6666667f)});
        wideTopRow.add(new PointF[]{new PointF(w * 0.75f, h * 0.6666667f), new PointF(w * 0.75f, h * 0.33333334f), new PointF(w, h * 0.33333334f), new PointF(w, h * 0.6666667f)});
        wideTopRow.add(new PointF[]{new PointF(w * 0.25f, h), new PointF(w * 0.5f, h), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.25f, h * 0.6666667f)});
        wideTopRow.add(new PointF[]{new PointF(w * 0.5f, h), new PointF(w * 0.75f, h), new PointF(w * 0.75f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        wideTopRow.add(new PointF[]{new PointF(w * 0.75f, h), new PointF(w, h), new PointF(w, h * 0.6666667f), new PointF(w * 0.75f, h * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(wideTopRow));

        // Template 5 has two bands of height h/4, each cut into equal thirds. In the lower half,
        // one cell spans x 0..2w/3, and the remaining strip of width w/3 is cut at 3h/4 into two
        // cells.
        List<PointF[]> wideBottomLeft = new ArrayList<>();
        wideBottomLeft.add(new PointF[]{new PointF(0, h * 0.25f), new PointF(0, 0), new PointF(w * 0.33333334f, 0), new PointF(w * 0.33333334f, h * 0.25f)});
        wideBottomLeft.add(new PointF[]{new PointF(w * 0.33333334f, 0), new PointF(w * 0.6666667f, 0), new PointF(w * 0.6666667f, h * 0.25f), new PointF(w * 0.33333334f, h * 0.25f)});
        wideBottomLeft.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.25f), new PointF(w * 0.6666667f, 0), new PointF(w, 0), new PointF(w, h * 0.25f)});
        wideBottomLeft.add(new PointF[]{new PointF(0, h * 0.5f), new PointF(0, h * 0.25f), new PointF(w * 0.33333334f, h * 0.25f), new PointF(w * 0.33333334f, h * 0.5f)});
        wideBottomLeft.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.25f), new PointF(w * 0.33333334f, h * 0.25f)});
        wideBottomLeft.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.5f), new PointF(w, h * 0.5f), new PointF(w, h * 0.25f), new PointF(w * 0.6666667f, h * 0.25f)});
        // This cell is 2w/3 by h/2, which is four times the area of each upper-band cell (w/3 by
        // h/4).
        wideBottomLeft.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.6666667f, h)});
        wideBottomLeft.add(new PointF[]{new PointF(w, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.6666667f, h * 0.75f), new PointF(w, h * 0.75f)});
        wideBottomLeft.add(new PointF[]{new PointF(w * 0.6666667f, h), new PointF(w * 0.6666667f, h * 0.75f), new PointF(w, h * 0.75f), new PointF(w, h)});
        polygonLayouts.add(new PolygonLayout(wideBottomLeft));

        // Template 6 has a full-height column from x 0 to w/5 as cell 0, then four columns of
        // width w/5, each split at y = h/2. The four cells of the y = 0 half come first, from left
        // to right, then the four of the lower half.
        List<PointF[]> fifthColumns = new ArrayList<>();
        fifthColumns.add(new PointF[]{new PointF(0, 0), new PointF(0, h), new PointF(w * 0.2f, h), new PointF(w * 0.2f, 0)});
        fifthColumns.add(new PointF[]{new PointF(w * 0.4f, 0), new PointF(w * 0.2f, 0), new PointF(w * 0.2f, h * 0.5f), new PointF(w * 0.4f, h * 0.5f)});
        // The constant 0.59999996f marks the third column boundary. It appears unchanged in every
        // cell that touches that line, so their shared edges coincide; changing only some
        // occurrences to a different float would misalign them.
        fifthColumns.add(new PointF[]{new PointF(w * 0.59999996f, 0), new PointF(w * 0.4f, 0), new PointF(w * 0.4f, h * 0.5f), new PointF(w * 0.59999996f, h * 0.5f)});
        fifthColumns.add(new PointF[]{new PointF(w * 0.8f, 0), new PointF(w * 0.59999996f, 0), new PointF(w * 0.59999996f, h * 0.5f), new PointF(w * 0.8f, h * 0.5f)});
        fifthColumns.add(new PointF[]{new PointF(w * 0.8f, 0), new PointF(w, 0), new PointF(w, h * 0.5f), new PointF(w * 0.8f, h * 0.5f)});
        fifthColumns.add(new PointF[]{new PointF(w * 0.2f, h), new PointF(w * 0.4f, h), new PointF(w * 0.4f, h * 0.5f), new PointF(w * 0.2f, h * 0.5f)});
        fifthColumns.add(new PointF[]{new PointF(w * 0.4f, h), new PointF(w * 0.59999996f, h), new PointF(w * 0.59999996f, h * 0.5f), new PointF(w * 0.4f, h * 0.5f)});
        fifthColumns.add(new PointF[]{new PointF(w * 0.59999996f, h), new PointF(w * 0.8f, h), new PointF(w * 0.8f, h * 0.5f), new PointF(w * 0.59999996f, h * 0.5f)});
        fifthColumns.add(new PointF[]{new PointF(w * 0.8f, h), new PointF(w, h), new PointF(w, h * 0.5f), new PointF(w * 0.8f, h * 0.5f)});
        polygonLayouts.add(new PolygonLayout(fifthColumns));

        // Template 7 has three bands of height h/3: the first holds four cells of width w/4, the
        // second two of width w/2 and the third three of width w/3. Cells are listed band by band,
        // from left to right.
        List<PointF[]> rowsOfFourTwoThree = new ArrayList<>();
        rowsOfFourTwoThree.add(new PointF[]{new PointF(0, h * 0.33333334f), new PointF(0, 0), new PointF(w * 0.25f, 0), new PointF(w * 0.25f, h * 0.33333334f)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(w * 0.25f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, 0), new PointF(w * 0.25f, 0)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.75f, h * 0.33333334f), new PointF(w * 0.75f, 0), new PointF(w * 0.5f, 0)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(w * 0.75f, h * 0.33333334f), new PointF(w, h * 0.33333334f), new PointF(w, 0), new PointF(w * 0.75f, 0)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(0, h * 0.6666667f), new PointF(0, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(w * 0.5f, h * 0.6666667f), new PointF(w, h * 0.6666667f), new PointF(w, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.33333334f, h)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(w * 0.33333334f, h), new PointF(w * 0.6666667f, h), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        rowsOfFourTwoThree.add(new PointF[]{new PointF(w * 0.6666667f, h), new PointF(w, h), new PointF(w, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(rowsOfFourTwoThree));

        // Template 8 shares template 7's first band of four, but its second band is cut into
        // thirds and its third band into halves.
        List<PointF[]> rowsOfFourThreeTwo = new ArrayList<>();
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(0, h * 0.33333334f), new PointF(0, 0), new PointF(w * 0.25f, 0), new PointF(w * 0.25f, h * 0.33333334f)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(w * 0.25f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, 0), new PointF(w * 0.25f, 0)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.75f, h * 0.33333334f), new PointF(w * 0.75f, 0), new PointF(w * 0.5f, 0)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(w * 0.75f, h * 0.33333334f), new PointF(w, h * 0.33333334f), new PointF(w, 0), new PointF(w * 0.75f, 0)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(0, h * 0.6666667f), new PointF(0, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666667f)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(w * 0.33333334f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w * 0.6666667f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(w * 0.6666667f, h * 0.6666667f), new PointF(w, h * 0.6666667f), new PointF(w, h * 0.33333334f), new PointF(w * 0.6666667f, h * 0.33333334f)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(0, h), new PointF(0, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h)});
        rowsOfFourThreeTwo.add(new PointF[]{new PointF(w * 0.5f, h), new PointF(w, h), new PointF(w, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(rowsOfFourThreeTwo));

    }
}
