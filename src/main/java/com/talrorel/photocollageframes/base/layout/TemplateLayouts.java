/*
 * Builds a fixed set of six-cell photo grids for one canvas size, with every corner scaled from
 * fractions of the width and height. All the work happens in the constructor. For each template it
 * fills a scratch list with six corner arrays, wraps that list in a PolygonLayout, appends the
 * result to the inherited polygonLayouts, and then starts a new scratch list. Cuts fall only at
 * halves, thirds, quarters and 0.41666666 of the height. So where two cells share an edge, both
 * sides compute it from the same constant times the same dimension and get the same float.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Holds thirteen templates, added to the inherited polygonLayouts list in the order they are built, so a
 * template's list index is fixed by its position in this constructor. Each template tiles the
 * whole canvas with no gaps, and every cell is an axis-aligned rectangle written as four corners.
 */
public class TemplateLayouts extends LayoutBase {
    /**
     * This count is not derived from the polygonLayouts list, which this constructor fills with thirteen
     * entries; it stays as written if templates are added or removed.
     */
    public static int TEMPLATE_COUNT = 6;

    // Each template splits a width x height canvas into six quadrilateral cells.
    public TemplateLayouts(int width, int height) {
        // Coordinates are absolute pixels computed once from width and height, so a canvas of
        // another size needs a new instance. The origin is the top-left corner with y growing downward, so 0.0f
        // is the top edge and f2 is the bottom edge.
        this.polygonLayouts = new ArrayList<>();
        // Scratch list of cells for the template being built. The position of each PointF[] in it
        // is that cell's index inside the PolygonLayout it is passed to.
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        // Converting the int sizes to float once makes every product below float arithmetic.
        // Because float multiplication is commutative, f * 0.33333334f and 0.33333334f * f give
        // the identical value, so neighbouring cells meet exactly. The sizes are not checked: a
        // width of 0 puts every x at 0.0f, and every cell collapses to a line.
        float f = width;
        float f2 = height;
        // Template 0 has a left column two-thirds tall, split from a bottom-left cell. The bottom
        // row's remaining two-thirds is halved, and the upper two right-hand bands span the width
        // from x = w/3. On a 900 x 1200 canvas this first cell runs from x 0 to about 300 and y 0
        // to about 800, starting at its bottom-left corner.
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(0.33333334f * f, 0.6666667f * f2), new PointF(0.33333334f * f, 0.0f), new PointF(0.0f, 0.0f)});
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.6666667f * f2), new PointF(0.33333334f * f, 0.6666667f * f2), new PointF(f * 0.33333334f, f2)});
        arrayList.add(new PointF[]{new PointF(0.33333334f * f, f2), new PointF(0.6666667f * f, f2), new PointF(f * 0.6666667f, 0.6666667f * f2), new PointF(0.33333334f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(f * 0.6666667f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.33333334f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(f * 0.33333334f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(f * 0.33333334f, 0.33333334f * f2)});
        // Appending here gives this template index 0. Each later add takes the next index, so
        // moving a block changes the index of every template after it.
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        // A fresh list is created instead of clearing the old one, so the list already handed to
        // the previous PolygonLayout is not emptied or refilled by the next template.
        arrayList = new ArrayList<>();
        // Template 1 has three bands, each a third of the height. The bottom band splits at
        // two-thirds of the width, the middle band at half, and the top band at one third, so each
        // band has two cells of differing widths.
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.6666667f * f2), new PointF(f * 0.6666667f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.6666667f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(0.0f, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(0.0f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(0.33333334f * f, 0.33333334f * f2)});
        // The corners here start at the top-right (f, 0.0f) rather than on the lower edge. Across
        // these templates neither the starting corner nor the winding direction is consistent, so
        // code reading these arrays cannot rely on the first point being a particular corner.
        arrayList.add(new PointF[]{new PointF(f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(0.33333334f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 2 keeps the same three bands. It splits the bottom and top bands at one third
        // of the width and the middle band at half, so it differs from template 1 only in the
        // bottom cut.
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.6666667f * f2), new PointF(f * 0.33333334f, 0.6666667f * f2), new PointF(0.33333334f * f, f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.33333334f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(0.0f, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(0.0f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(0.33333334f * f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(0.33333334f * f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 3 splits all three bands at one third of the width. The result is a narrow left
        // column of three cells beside three wide right-hand cells, each a third of the height.
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.6666667f * f2), new PointF(f * 0.33333334f, 0.6666667f * f2), new PointF(0.33333334f * f, f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.33333334f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(0.0f, 0.33333334f * f2), new PointF(f * 0.33333334f, 0.33333334f * f2), new PointF(0.33333334f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.33333334f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(f * 0.33333334f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(0.0f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(0.33333334f * f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0.0f), new PointF(0.33333334f * f, 0.0f), new PointF(f * 0.33333334f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 4 is a plain two-column, three-row grid. Each cell is half the width and a
        // third of the height, for example 450 x 400 on a 900 x 1200 canvas.
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(0.5f * f, f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(0.0f, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(0.0f, 0.0f), new PointF(0.5f * f, 0.0f), new PointF(0.5f * f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0.0f), new PointF(0.5f * f, 0.0f), new PointF(0.5f * f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 5 alternates the cut per band: the bottom and top bands split at two-thirds of
        // the width and the middle band at one third. This staggers the vertical joins between
        // rows.
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.6666667f * f2), new PointF(f * 0.6666667f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.6666667f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(0.0f, 0.33333334f * f2), new PointF(f * 0.33333334f, 0.33333334f * f2), new PointF(0.33333334f * f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.33333334f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(f * 0.33333334f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(0.0f, 0.0f), new PointF(f * 0.6666667f, 0.0f), new PointF(0.6666667f * f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0.0f), new PointF(f * 0.6666667f, 0.0f), new PointF(0.6666667f * f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 6 mixes quarters and thirds. The top-left third of the height is split into two
        // quarter-width cells, and the bottom-right third is split the same way. A half-width cell
        // on each side fills the rest.
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(f * 0.25f, 0.33333334f * f2), new PointF(0.25f * f, 0.0f), new PointF(0.0f, 0.0f)});
        arrayList.add(new PointF[]{new PointF(f * 0.25f, 0.33333334f * f2), new PointF(f * 0.5f, 0.33333334f * f2), new PointF(f * 0.5f, 0.0f), new PointF(0.25f * f, 0.0f)});
        // This right-hand cell is half the width and two-thirds of the height, from y 0 down to
        // 0.6666667 of the height. Its lower edge lines up with the top of the two quarter-width
        // cells that follow.
        arrayList.add(new PointF[]{new PointF(f, 0.0f), new PointF(f * 0.5f, 0.0f), new PointF(f * 0.5f, 0.6666667f * f2), new PointF(f, f2 * 0.6666667f)});
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.33333334f * f2), new PointF(f * 0.5f, 0.33333334f * f2), new PointF(f * 0.5f, f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.5f, f2), new PointF(f * 0.75f, f2), new PointF(0.75f * f, f2 * 0.6666667f), new PointF(f * 0.5f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.75f, f2), new PointF(f, f2), new PointF(f, f2 * 0.6666667f), new PointF(f * 0.75f, 0.6666667f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 7 has a left column one third wide, cut into three equal cells. The wider right
        // side is cut horizontally at 0.41666666 of the height rather than at a third. The first
        // three cells are listed top to bottom.
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(0.33333334f * f, 0.33333334f * f2), new PointF(0.33333334f * f, 0.0f), new PointF(0.0f, 0.0f)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(f * 0.33333334f, 0.6666667f * f2), new PointF(f * 0.33333334f, 0.33333334f * f2), new PointF(0.0f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(f * 0.33333334f, f2), new PointF(f * 0.33333334f, 0.6666667f * f2), new PointF(0.0f, f2 * 0.6666667f)});
        // Above the 0.41666666 cut the right side holds two cells, each a third of the width. On a
        // 1200-pixel-high canvas the cut falls at about 500. The last cell takes everything below
        // it, about 700 high.
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, 0.0f), new PointF(f * 0.6666667f, 0.0f), new PointF(f * 0.6666667f, 0.41666666f * f2), new PointF(f * 0.33333334f, f2 * 0.41666666f)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * f, 0.0f), new PointF(f, 0.0f), new PointF(f, 0.41666666f * f2), new PointF(f * 0.6666667f, f2 * 0.41666666f)});
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, f2), new PointF(f, f2), new PointF(f, 0.41666666f * f2), new PointF(f * 0.33333334f, 0.41666666f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 8 is a three-column, two-row grid with the cut at half the height. Within each
        // column the cells are listed lower then upper for the first column, and upper then lower
        // for the next two.
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.5f * f2), new PointF(f * 0.33333334f, 0.5f * f2), new PointF(f * 0.33333334f, f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.5f * f2), new PointF(0.0f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(f * 0.33333334f, 0.5f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, 0.0f), new PointF(f * 0.6666667f, 0.0f), new PointF(0.6666667f * f, 0.5f * f2), new PointF(f * 0.33333334f, 0.5f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, f2), new PointF(f * 0.6666667f, f2), new PointF(0.6666667f * f, 0.5f * f2), new PointF(f * 0.33333334f, 0.5f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.6666667f, 0.0f), new PointF(f, 0.0f), new PointF(f, 0.5f * f2), new PointF(0.6666667f * f, 0.5f * f2)});
        arrayList.add(new PointF[]{new PointF(f, 0.5f * f2), new PointF(f, f2), new PointF(0.6666667f * f, f2), new PointF(0.6666667f * f, 0.5f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 9 puts three equal cells across the top third. Two cells stack at the right
        // below them, and a single cell two-thirds wide and two-thirds tall fills the lower left.
        arrayList.add(new PointF[]{new PointF(0.0f, 0.33333334f * f2), new PointF(0.0f, 0.0f), new PointF(f * 0.33333334f, 0.0f), new PointF(0.33333334f * f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, 0.0f), new PointF(f * 0.6666667f, 0.0f), new PointF(f * 0.6666667f, 0.33333334f * f2), new PointF(0.33333334f * f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.6666667f, 0.0f), new PointF(f, 0.0f), new PointF(f, 0.33333334f * f2), new PointF(f * 0.6666667f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2), new PointF(f * 0.6666667f, 0.33333334f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.6666667f, 0.6666667f * f2), new PointF(f * 0.6666667f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.33333334f * f2), new PointF(f * 0.6666667f, 0.33333334f * f2), new PointF(f * 0.6666667f, f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 10 uses quarters of the height and a cut at two-thirds of the width. The right
        // column is one short top cell over one tall cell, and the left side is four cells, each a
        // quarter high.
        arrayList.add(new PointF[]{new PointF(0.0f, 0.0f), new PointF(f * 0.6666667f, 0.0f), new PointF(f * 0.6666667f, 0.25f * f2), new PointF(0.0f, 0.25f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.6666667f, 0.0f), new PointF(f, 0.0f), new PointF(f, 0.25f * f2), new PointF(0.6666667f * f, 0.25f * f2)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * f, 0.25f * f2), new PointF(0.6666667f * f, f2), new PointF(f, f2), new PointF(f, 0.25f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.5f * f2), new PointF(0.0f, 0.25f * f2), new PointF(f * 0.6666667f, 0.25f * f2), new PointF(0.6666667f * f, 0.5f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.75f * f2), new PointF(0.0f, 0.5f * f2), new PointF(f * 0.6666667f, 0.5f * f2), new PointF(0.6666667f * f, 0.75f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.75f * f2), new PointF(f * 0.6666667f, 0.75f * f2), new PointF(0.6666667f * f, f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 11 has full-width strips at the top and bottom quarter, with the two middle
        // quarters split into halves. The list is not in reading order: the bottom strip comes
        // third, before the left cell of the lower middle row.
        arrayList.add(new PointF[]{new PointF(0.0f, 0.0f), new PointF(f, 0.0f), new PointF(f, 0.25f * f2), new PointF(0.0f, 0.25f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.5f * f2), new PointF(0.0f, 0.25f * f2), new PointF(0.5f * f, 0.25f * f2), new PointF(0.5f * f, 0.5f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.75f * f2), new PointF(f, 0.75f * f2), new PointF(f, f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.75f * f2), new PointF(0.0f, 0.5f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, 0.75f * f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, 0.25f * f2), new PointF(f, 0.25f * f2), new PointF(f, 0.5f * f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, 0.75f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, 0.75f * f2)});
        this.polygonLayouts.add(new PolygonLayout(arrayList));
        arrayList = new ArrayList<>();
        // Template 12 has a full-width top quarter and a middle band from 0.25 to 0.6666667 of the
        // height cut into three equal columns. The bottom third is cut at half the width, so its
        // join does not line up with either cut above it.
        arrayList.add(new PointF[]{new PointF(0.0f, 0.0f), new PointF(f, 0.0f), new PointF(f, 0.25f * f2), new PointF(0.0f, 0.25f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, 0.6666667f * f2), new PointF(0.0f, 0.25f * f2), new PointF(f * 0.33333334f, 0.25f * f2), new PointF(f * 0.33333334f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.33333334f, 0.6666667f * f2), new PointF(f * 0.6666667f, 0.6666667f * f2), new PointF(f * 0.6666667f, 0.25f * f2), new PointF(f * 0.33333334f, 0.25f * f2)});
        arrayList.add(new PointF[]{new PointF(0.0f, f2), new PointF(0.0f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(0.5f * f, f2)});
        arrayList.add(new PointF[]{new PointF(f * 0.6666667f, 0.6666667f * f2), new PointF(f * 0.6666667f, 0.25f * f2), new PointF(f, 0.25f * f2), new PointF(f, 0.6666667f * f2)});
        arrayList.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(f, 0.6666667f * f2), new PointF(f, f2)});
        // This final add gives the last template index 12, making thirteen entries in
        // polygonLayouts. Any new template belongs after this line if the earlier indices must
        // stay the same.
        this.polygonLayouts.add(new PolygonLayout(arrayList));
    }
}
