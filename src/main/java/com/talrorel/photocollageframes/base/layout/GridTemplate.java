/*
 * Builds sixteen fixed collage layouts for a width by height area. Each layout is eight
 * axis-aligned rectangles, each given as four PointF corners, and every layout covers the whole
 * area with no gap or overlap. All the work happens in the constructor. It replaces the inherited
 * polygonLayouts with a new list, then for each layout fills a fresh cells list, wraps it in a
 * PolygonLayout and appends it, so list index follows the order written here. Corners are
 * fractions of width and height (halves, thirds, quarters, 7/24, 7/12, 17/24), so the same shapes
 * scale to any size, and shared edges are written with expressions that give the same float value,
 * so neighbouring cells meet exactly.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A LayoutBase whose only behaviour here is filling polygonLayouts at construction; coordinates
 * are baked in from the constructor's width and height, and nothing in this class recomputes them
 * later.
 */
public class GridTemplate extends LayoutBase {

    /**
     * Matches the eight cells that every layout below adds. Nothing in this class reads it, and it
     * is a non-final static, so changing the value or a layout's cell count will not update the
     * other.
     */
    public static int DEFAULT_COUNT = 8;

    /**
     * Width and height arrive as ints and are promoted to float in each product. No check is made,
     * so a zero size collapses a whole axis (width 0 puts every x at 0) and a negative one mirrors
     * it. The worked figures below assume width 1200 and height 960.
     */
    public GridTemplate(int width, int height) {
        // Assigns a new list to the inherited field, so anything LayoutBase put there is replaced;
        // the sixteen layouts are then appended at indices 0 to 15.
        polygonLayouts = new ArrayList<>();
        // Each layout splits the width x height area into eight quadrilateral cells
        ArrayList<PointF[]> cells = new ArrayList<>();
        // Index 0 halves the area into four quadrants and cuts each in two: top-left by a vertical
        // line at a quarter width, top-right by a horizontal line at a quarter height, bottom-left
        // at three-quarter height, and bottom-right at three-quarter width. At 1200x960 this first
        // cell spans x 0..300 and y 0..480.
        cells.add(new PointF[]{
                new PointF(0, height * 0.5f),
                new PointF(0.25f * width, height * 0.5f),
                new PointF(0.25f * width, 0),
                new PointF(0, 0)
        });
        // Starts from a different corner than the previous cell; across the file neither the
        // starting corner nor the winding direction is kept consistent, only the four corners of
        // each rectangle.
        cells.add(new PointF[]{
                new PointF(width * 0.5f, 0),
                new PointF(0.25f * width, 0),
                new PointF(0.25f * width, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        // Upper half of the top-right quadrant: x 600..1200, y 0..240 at 1200x960; the next cell
        // is the lower half, y 240..480.
        cells.add(new PointF[]{
                new PointF(width, 0),
                new PointF(width * 0.5f, 0),
                new PointF(width * 0.5f, 0.25f * height),
                new PointF(width, 0.25f * height)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width, height * 0.5f),
                new PointF(width, 0.25f * height),
                new PointF(width * 0.5f, 0.25f * height)
        });
        // Bottom-left quadrant cut at three-quarter height: this cell spans y 480..720 and the
        // next spans y 720..960, both across x 0..600.
        cells.add(new PointF[]{
                new PointF(0, height * 0.75f),
                new PointF(0, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height)
        });
        // Bottom-right quadrant cut at three-quarter width into two 300-wide columns, x 600..900
        // here and 900..1200 next, each y 480..960.
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height),
                new PointF(width * 0.75f, height),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.75f, height),
                new PointF(width, height),
                new PointF(width, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f)
        });
        // Wraps the eight cells as index 0; the cells list object itself is passed in.
        polygonLayouts.add(new PolygonLayout(cells));

        // A fresh list is made rather than clearing the old one, so the list already handed to the
        // previous PolygonLayout is left untouched.
        cells = new ArrayList<>();
        // Index 1 is three rows, each a third of the height. The top and bottom rows hold three
        // cells a third wide, and the middle row holds two halves. At 1200x960 the row edges fall
        // at about y 320 and 640, the column edges at about x 400 and 800, and the middle split at
        // x 600.
        cells.add(new PointF[]{
                new PointF(0, 1.0f / 3 * height),
                new PointF(0, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, 1.0f / 3 * height),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height),
                new PointF(2.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, 0)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 1.0f / 3 * height),
                new PointF(width, 1.0f / 3 * height),
                new PointF(width, 0),
                new PointF(2.0f / 3 * width, 0)
        });
        // Middle row, left half x 0..600 here and right half 600..1200 next, between about y 320
        // and 640.
        cells.add(new PointF[]{
                new PointF(0, 2.0f / 3 * height),
                new PointF(0, 1.0f / 3 * height),
                new PointF(width * 0.5f, 1.0f / 3 * height),
                new PointF(width * 0.5f, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(width, 1.0f / 3 * height),
                new PointF(width * 0.5f, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(width, height),
                new PointF(2.0f / 3 * width, height)
        });
        // Appended as index 1.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 2 is the transpose of index 1: three columns a third wide, with the outer columns
        // cut into three cells a third high and the middle column cut at half height. The left
        // column is listed top to bottom, the middle bottom then top, and the right bottom to top.
        cells.add(new PointF[]{
                new PointF(0, 1.0f / 3 * height),
                new PointF(0, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(0, 2.0f / 3 * height),
                new PointF(0, 1.0f / 3 * height),
                new PointF(1.0f / 3 * width, 1.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, height)
        });
        // Lower half of the middle column, x about 400..800 and y 480..960; its upper half
        // follows.
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height),
                new PointF(1.0f / 3 * width, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(2.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(2.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height),
                new PointF(width, height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height),
                new PointF(width, 1.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(width, 1.0f / 3 * height),
                new PointF(width, 0),
                new PointF(2.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height)
        });
        // Appended as index 2.
        polygonLayouts.add(new PolygonLayout(cells));


        cells = new ArrayList<>();
        // Index 3 is three bands whose heights are 7/24, 10/24 and 7/24 of the height. The top
        // band has two quarter-width cells then a half, the middle band two halves, and the bottom
        // band a half then two quarters. At 960 high the band edges fall at y 280 and 680.
        cells.add(new PointF[]{
                new PointF(0, 7.0f / 24 * height),
                new PointF(width / 4.0f, 7.0f / 24 * height),
                new PointF(width / 4.0f, 0),
                new PointF(0, 0)
        });
        cells.add(new PointF[]{
                new PointF(width / 4.0f, 7.0f / 24 * height),
                new PointF(width * 0.5f, 7.0f / 24 * height),
                new PointF(width * 0.5f, 0),
                new PointF(width / 4.0f, 0)
        });
        // Right half of the top band, x 600..1200, y 0..280.
        cells.add(new PointF[]{
                new PointF(width, 0),
                new PointF(width * 0.5f, 0),
                new PointF(width * 0.5f, 7.0f / 24 * height),
                new PointF(width, 7.0f / 24 * height)
        });
        // The middle band is 10/24 of the height (400 of 960), cut at half width into two cells.
        cells.add(new PointF[]{
                new PointF(0, 17.0f / 24 * height),
                new PointF(width * 0.5f, 17.0f / 24 * height),
                new PointF(width * 0.5f, 7.0f / 24 * height),
                new PointF(0, 7.0f / 24 * height)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, 17.0f / 24 * height),
                new PointF(width * 0.5f, 7.0f / 24 * height),
                new PointF(width, 7.0f / 24 * height),
                new PointF(width, 17.0f / 24 * height)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 17.0f / 24 * height),
                new PointF(width * 0.5f, 17.0f / 24 * height),
                new PointF(width * 0.5f, height)
        });
        // Right half of the bottom band cut at three-quarter width: x 600..900 here and 900..1200
        // next, each y 680..960.
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height),
                new PointF(width * 0.75f, height),
                new PointF(width * 0.75f, 17.0f / 24 * height),
                new PointF(width * 0.5f, 17.0f / 24 * height)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.75f, height),
                new PointF(width * 0.75f, 17.0f / 24 * height),
                new PointF(width, 17.0f / 24 * height),
                new PointF(width, height)
        });
        // Appended as index 3.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 4 is four quarter-width columns, each cut into a short and a long cell. Columns
        // one and three put the quarter-height cell on top, and columns two and four put it at the
        // bottom, so at a height of 960 the cuts alternate between y 240 and 720.
        cells.add(new PointF[]{
                new PointF(0, height / 4.0f),
                new PointF(0, 0),
                new PointF(width / 4.0f, 0),
                new PointF(width / 4.0f, height / 4.0f)
        });
        // Long cell of the first column, y 240..960, three quarters of the height.
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(width / 4.0f, height),
                new PointF(width / 4.0f, height / 4.0f),
                new PointF(0, height / 4.0f)
        });
        cells.add(new PointF[]{
                new PointF(width / 4.0f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, 0),
                new PointF(width / 4.0f, 0)
        });
        cells.add(new PointF[]{
                new PointF(width / 4.0f, height),
                new PointF(width / 4.0f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height)
        });
        // The third column is listed with its long lower cell (y 240..960) before its short top
        // cell.
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height),
                new PointF(width * 0.75f, height),
                new PointF(width * 0.75f, height / 4.0f),
                new PointF(width * 0.5f, height / 4.0f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height / 4.0f),
                new PointF(width * 0.5f, 0),
                new PointF(width * 0.75f, 0),
                new PointF(width * 0.75f, height / 4.0f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.75f, height),
                new PointF(width, height),
                new PointF(width, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        // Long top cell of the last column, y 0..720, over the short one before it.
        cells.add(new PointF[]{
                new PointF(width, height * 0.75f),
                new PointF(width, 0),
                new PointF(width * 0.75f, 0),
                new PointF(width * 0.75f, height * 0.75f)
        });
        // Appended as index 4.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 5 is a regular four-by-two grid of quarter-width columns, each cut at half height
        // and listed column by column. The first two columns give the upper cell first and the
        // last two give the lower cell first; at 1200x960 every cell is 300 by 480.
        cells.add(new PointF[]{
                new PointF(0, height * 0.5f),
                new PointF(0, 0),
                new PointF(width * 0.25f, 0),
                new PointF(width * 0.25f, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(width * 0.25f, height),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(0, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, 0),
                new PointF(width * 0.25f, 0)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.25f, height),
                new PointF(width * 0.25f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height),
                new PointF(width * 0.75f, height),
                new PointF(width * 0.75f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, 0),
                new PointF(width * 0.75f, 0),
                new PointF(width * 0.75f, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.75f, height),
                new PointF(width, height),
                new PointF(width, height * 0.5f),
                new PointF(width * 0.75f, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(width, height * 0.5f),
                new PointF(width, 0),
                new PointF(width * 0.75f, 0),
                new PointF(width * 0.75f, height * 0.5f)
        });
        // Appended as index 5.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 6 has a left column 7/12 of the width (700 of 1200) and a right column of the
        // remaining 5/12 (500). The left column holds one cell over the top half, then a
        // two-by-two block in the lower half. The block's columns meet at 7/24 of the width (350,
        // half of 700) and its rows at three-quarter height (720 of 960).
        cells.add(new PointF[]{
                new PointF(0, height * 0.5f),
                new PointF(0, 0),
                new PointF(7.0f / 12 * width, 0),
                new PointF(7.0f / 12 * width, height * 0.5f)
        });
        // First cell of the lower-left block: x 0..350, y 480..720.
        cells.add(new PointF[]{
                new PointF(0, height * 0.75f),
                new PointF(0, height * 0.5f),
                new PointF(7.0f / 24 * width, height * 0.5f),
                new PointF(7.0f / 24 * width, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(7.0f / 24 * width, height * 0.75f),
                new PointF(7.0f / 24 * width, height * 0.5f),
                new PointF(7.0f / 12 * width, height * 0.5f),
                new PointF(7.0f / 12 * width, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, height * 0.75f),
                new PointF(7.0f / 24 * width, height * 0.75f),
                new PointF(7.0f / 24 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(7.0f / 24 * width, height),
                new PointF(7.0f / 24 * width, height * 0.75f),
                new PointF(7.0f / 12 * width, height * 0.75f),
                new PointF(7.0f / 12 * width, height)
        });
        // Right column cut into thirds of the height, y 0..about 320, 320..640 and 640..960, each
        // x 700..1200.
        cells.add(new PointF[]{
                new PointF(7.0f / 12 * width, 0),
                new PointF(width, 0),
                new PointF(width, 1.0f / 3 * height),
                new PointF(7.0f / 12 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(width, 1.0f / 3 * height),
                new PointF(7.0f / 12 * width, 1.0f / 3 * height),
                new PointF(7.0f / 12 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(7.0f / 12 * width, height),
                new PointF(7.0f / 12 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(width, height)
        });
        // Appended as index 6.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 7 keeps the right column of thirds from x 700 used by index 6, but turns the left
        // column upside down. A two-by-two block sits on top, with rows edged at a quarter and
        // 7/12 of the height (240 and 560 of 960) and columns meeting at x 350. One wide cell
        // fills y 560..960 below it.
        cells.add(new PointF[]{
                new PointF(0, height * 0.25f),
                new PointF(0, 0),
                new PointF(7.0f / 24 * width, 0),
                new PointF(7.0f / 24 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(7.0f / 24 * width, height * 0.25f),
                new PointF(7.0f / 24 * width, 0),
                new PointF(7.0f / 12 * width, 0),
                new PointF(7.0f / 12 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(7.0f / 12 * width, 0),
                new PointF(width, 0),
                new PointF(width, 1.0f / 3 * height),
                new PointF(7.0f / 12 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(width, 1.0f / 3 * height),
                new PointF(7.0f / 12 * width, 1.0f / 3 * height),
                new PointF(7.0f / 12 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(7.0f / 12 * width, height),
                new PointF(7.0f / 12 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(width, height)
        });
        // Wide bottom-left cell, x 0..700, y 560..960; it is listed before the second row of the
        // block above it.
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 7.0f / 12 * height),
                new PointF(7.0f / 12 * width, 7.0f / 12 * height),
                new PointF(7.0f / 12 * width, height)
        });
        // Second row of the block, y 240..560: this cell spans x 0..350 and the next spans x
        // 350..700.
        cells.add(new PointF[]{
                new PointF(7.0f / 24 * width, height * 0.25f),
                new PointF(7.0f / 24 * width, 7.0f / 12 * height),
                new PointF(0, 7.0f / 12 * height),
                new PointF(0, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(7.0f / 24 * width, 7.0f / 12 * height),
                new PointF(7.0f / 24 * width, height * 0.25f),
                new PointF(7.0f / 12 * width, height * 0.25f),
                new PointF(7.0f / 12 * width, 7.0f / 12 * height)
        });
        // Appended as index 7.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 8 has a right column a third wide (from about x 800) cut into four quarter-height
        // cells, listed first from top to bottom. The left two thirds has a top row of two cells a
        // third wide, then two wide cells split at two-thirds height.
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 0),
                new PointF(width, 0),
                new PointF(width, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(width, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.75f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(width, height * 0.5f),
                new PointF(width, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.75f),
                new PointF(2.0f / 3 * width, height),
                new PointF(width, height),
                new PointF(width, height * 0.75f)
        });
        // Top row of the left part, listed right to left: this cell spans x about 400..800 and the
        // next x 0..400, both y 0..240.
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 0)
        });
        cells.add(new PointF[]{
                new PointF(0, height * 0.25f),
                new PointF(0, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, height * 0.25f)
        });
        // Lower wide cell, x 0..about 800, y about 640..960; the next cell fills y 240..640 above
        // it, 5/12 of the height.
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 2.0f / 3 * height),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(2.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(0, 2.0f / 3 * height),
                new PointF(0, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.25f),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height)
        });
        // Appended as index 8.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 9 has a three-by-two grid in the top half, of cells a third wide and a quarter
        // high. The bottom half is split at two-thirds width into a wide cell and a narrow one.
        // The top row is listed right to left and the second row left to right.
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 0),
                new PointF(width, 0),
                new PointF(width, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 0)
        });
        cells.add(new PointF[]{
                new PointF(0, height * 0.25f),
                new PointF(0, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(0, height * 0.5f),
                new PointF(0, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(width, height * 0.5f),
                new PointF(width, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.5f)
        });
        // Bottom half: x 0..about 800 here and 800..1200 next, both y 480..960.
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(2.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height),
                new PointF(width, height),
                new PointF(width, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.5f)
        });
        // Appended as index 9.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 10 is two half-width columns, each cut into four quarter-height cells, listed left
        // column top to bottom and then right column top to bottom; at 1200x960 each cell is 600
        // by 240.
        cells.add(new PointF[]{
                new PointF(0, height * 0.25f),
                new PointF(0, 0),
                new PointF(width * 0.5f, 0),
                new PointF(width * 0.5f, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(0, height * 0.5f),
                new PointF(0, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(0, height * 0.75f),
                new PointF(0, height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, 0),
                new PointF(width, 0),
                new PointF(width, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width, height * 0.25f),
                new PointF(width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width, height * 0.5f),
                new PointF(width, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width, height * 0.75f),
                new PointF(width, height)
        });
        // Appended as index 10.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 11 is four quarter-height rows with different splits: the first two rows at half
        // width, the third at two thirds and the fourth at one third. The list runs out of row
        // order: left halves of rows one and two, then the bottom row's left cell, then the
        // matching right cells, and finally the third row.
        cells.add(new PointF[]{
                new PointF(0, height * 0.25f),
                new PointF(0, 0),
                new PointF(width * 0.5f, 0),
                new PointF(width * 0.5f, height * 0.25f)
        });
        // height / 2.0f gives the same float as the height * 0.5f used by neighbouring cells,
        // since halving a float is exact, so this edge at y 480 meets theirs exactly.
        cells.add(new PointF[]{
                new PointF(0, height / 2.0f),
                new PointF(0, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height / 2.0f)
        });
        // Bottom row's left cell, x 0..about 400, y 720..960; its partner spanning x 400..1200
        // comes three cells later.
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, height * 0.75f),
                new PointF(1.0f / 3 * width, height * 0.75f),
                new PointF(1.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, 0),
                new PointF(width, 0),
                new PointF(width, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width, height * 0.25f),
                new PointF(width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height),
                new PointF(1.0f / 3 * width, height * 0.75f),
                new PointF(width, height * 0.75f),
                new PointF(width, height)
        });
        // Third row, split at two thirds: x 0..about 800 here and 800..1200 next, both y 480..720.
        cells.add(new PointF[]{
                new PointF(0, height * 0.75f),
                new PointF(0, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.75f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(width, height * 0.5f),
                new PointF(width, height * 0.75f)
        });
        // Appended as index 11.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 12 is four quarter-height rows split in a brick pattern: rows two and four at one
        // third of the width, rows one and three at two thirds. The list starts with rows two and
        // four, then row three, and ends with row one.
        cells.add(new PointF[]{
                new PointF(0, height * 0.5f),
                new PointF(0, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, height * 0.75f),
                new PointF(1.0f / 3 * width, height * 0.75f),
                new PointF(1.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height * 0.5f),
                new PointF(1.0f / 3 * width, height * 0.25f),
                new PointF(width, height * 0.25f),
                new PointF(width, height * 0.5f)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height),
                new PointF(1.0f / 3 * width, height * 0.75f),
                new PointF(width, height * 0.75f),
                new PointF(width, height)
        });
        cells.add(new PointF[]{
                new PointF(0, height * 0.75f),
                new PointF(0, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(2.0f / 3 * width, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height * 0.75f),
                new PointF(2.0f / 3 * width, height * 0.5f),
                new PointF(width, height * 0.5f),
                new PointF(width, height * 0.75f)
        });
        // Top row: x 0..about 800 here and 800..1200 next, both y 0..240.
        cells.add(new PointF[]{
                new PointF(0, height * 0.25f),
                new PointF(0, 0),
                new PointF(2.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(width, height * 0.25f),
                new PointF(width, 0),
                new PointF(2.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, height * 0.25f)
        });
        // Appended as index 12.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 13 has top and bottom quarter-height rows of three cells a third wide, with two
        // full-width quarter-height strips between them. At 1200x960 the small cells are about 400
        // by 240 and each strip is 1200 by 240.
        cells.add(new PointF[]{
                new PointF(0, height * 0.25f),
                new PointF(0, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height * 0.25f),
                new PointF(1.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, height * 0.25f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 0),
                new PointF(width, 0),
                new PointF(width, height * 0.25f),
                new PointF(2.0f / 3 * width, height * 0.25f)
        });
        // First full-width strip, y 240..480; the second strip, y 480..720, follows.
        cells.add(new PointF[]{
                new PointF(0, height * 0.5f),
                new PointF(0, height * 0.25f),
                new PointF(width, height * 0.25f),
                new PointF(width, height * 0.5f)
        });

        cells.add(new PointF[]{
                new PointF(0, height * 0.75f),
                new PointF(0, height * 0.5f),
                new PointF(width, height * 0.5f),
                new PointF(width, height * 0.75f)
        });

        // Bottom row of thirds, listed left to right across y 720..960.
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, height * 0.75f),
                new PointF(1.0f / 3 * width, height * 0.75f),
                new PointF(1.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, height * 0.75f),
                new PointF(1.0f / 3 * width, height * 0.75f)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, height * 0.75f),
                new PointF(width, height * 0.75f),
                new PointF(width, height)
        });
        // Appended as index 13.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 14 is three third-height rows. The top and bottom rows hold three cells a third
        // wide, and the middle row is cut at one third into a small left cell and a wide right
        // cell. The list gives the top row, then the bottom row, then the middle row's right cell
        // before its left.
        cells.add(new PointF[]{
                new PointF(0, 1.0f / 3 * height),
                new PointF(0, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, 1.0f / 3 * height),
                new PointF(1.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 0),
                new PointF(width, 0),
                new PointF(width, 1.0f / 3 * height),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(width, height)
        });
        // Middle row's wide cell, x about 400..1200, y about 320..640; the small left cell
        // follows.
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 1.0f / 3 * height),
                new PointF(width, 1.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(0, 2.0f / 3 * height),
                new PointF(0, 1.0f / 3 * height),
                new PointF(1.0f / 3 * width, 1.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height)
        });
        // Appended as index 14.
        polygonLayouts.add(new PolygonLayout(cells));

        cells = new ArrayList<>();
        // Index 15 repeats the top and bottom rows of thirds from index 14 but mirrors the middle
        // row: a wide cell on the left and a small one on the right.
        cells.add(new PointF[]{
                new PointF(0, 1.0f / 3 * height),
                new PointF(0, 0),
                new PointF(1.0f / 3 * width, 0),
                new PointF(1.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, 1.0f / 3 * height),
                new PointF(1.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 0),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 0),
                new PointF(width, 0),
                new PointF(width, 1.0f / 3 * height),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(0, height),
                new PointF(0, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, height)
        });
        cells.add(new PointF[]{
                new PointF(1.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(1.0f / 3 * width, 2.0f / 3 * height)
        });

        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, height),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(width, height)
        });

        // Wide middle cell, x 0..about 800, y about 320..640; the small right cell, x 800..1200,
        // follows.
        cells.add(new PointF[]{
                new PointF(0, 2.0f / 3 * height),
                new PointF(0, 1.0f / 3 * height),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height),
                new PointF(2.0f / 3 * width, 2.0f / 3 * height)
        });
        cells.add(new PointF[]{
                new PointF(2.0f / 3 * width, 2.0f / 3 * height),
                new PointF(width, 2.0f / 3 * height),
                new PointF(width, 1.0f / 3 * height),
                new PointF(2.0f / 3 * width, 1.0f / 3 * height)
        });
        // Appended as index 15, the last; the constructor ends with sixteen entries in
        // polygonLayouts.
        polygonLayouts.add(new PolygonLayout(cells));
    }
}
