/*
 * Builds a fixed catalogue of 21 collage layouts, each a PolygonLayout of exactly five polygon
 * cells whose vertices are fractions of the width and height passed to the constructor. Each
 * layout's cells are gathered as PointF arrays and wrapped in a PolygonLayout. Some layouts are
 * then given a selected cell and a mask entry. Each is appended to the inherited polygonLayouts
 * list, so its index there is the order in which it is built here. Coordinates are multiplied out
 * once, at construction. Cells that touch reuse the same fraction times the same dimension, so
 * their shared vertices compare exactly equal.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import com.talrorel.photocollageframes.R;

import java.util.ArrayList;

// Collage layouts for five photos; each PointF[] is one cell's polygon in view coordinates.
public class PolygonLayouts extends LayoutBase {
    /**
     * Public, static and not final, so it is one value shared by every instance, and any code may
     * reassign it. Its value, 5, equals the number of cells in every layout built below.
     */
    public static int defaultCount = 5;

    /**
     * Nothing checks w or h. With either at zero, every cell collapses to zero width or zero
     * height. Negative values place the vertices on the other side of the origin.
     */
    public PolygonLayouts(int w, int h) {
        // Assigning a new list discards whatever the inherited field held before, so building this
        // class never extends an older catalogue. Index 0 is the first layout added below.
        this.polygonLayouts = new ArrayList<>();
        // This list is passed straight to PolygonLayout and then replaced with a fresh list
        // before the next layout. A later layout therefore never adds cells to an earlier one.
        ArrayList<PointF[]> points = new ArrayList<>();
        // f and f2 hold width and height, and every vertex is a fraction literal times one of
        // them: x uses f and y uses f2. The layouts therefore stretch independently along each
        // axis. For example, with w = 1000 and h = 600 the fraction 0.5 gives x = 500 but y = 300.
        float f = w;
        float f2 = h;
        // Layout 0 is a pinwheel of four long cells around a central one, each turned a quarter
        // from the last. The two split fractions 0.29166666 and 0.7083333 add up to one, so the
        // arrangement is symmetric. With w = h = 1200 they give about 350 and 850, so this bottom
        // cell spans x 0..850 and y 850..1200.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.7083333f * f2), new PointF(0.7083333f * f, 0.7083333f * f2), new PointF(0.7083333f * f, f2)});
        points.add(new PointF[]{new PointF(0, 0), new PointF(0.29166666f * f, 0), new PointF(0.29166666f * f, 0.7083333f * f2), new PointF(0, 0.7083333f * f2)});
        points.add(new PointF[]{new PointF(f, 0), new PointF(f, 0.29166666f * f2), new PointF(0.29166666f * f, 0.29166666f * f2), new PointF(0.29166666f * f, 0)});
        points.add(new PointF[]{new PointF(0.7083333f * f, f2), new PointF(f, f2), new PointF(f, 0.29166666f * f2), new PointF(0.7083333f * f, 0.29166666f * f2)});
        // The fifth cell fills the gap left between the four arms, using both split fractions on
        // both axes. With w = h = 1200 it is the square 350..850 by 350..850.
        points.add(new PointF[]{new PointF(0.29166666f * f, 0.7083333f * f2), new PointF(0.29166666f * f, 0.29166666f * f2), new PointF(0.7083333f * f, 0.29166666f * f2), new PointF(0.7083333f * f, 0.7083333f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Four corner cells whose inner corner is notched by the star-shaped last cell. Each
        // notch vertex is the same point as a star vertex, such as (0.2, 0.5) or (0.38889167,
        // 0.38889167). Editing one of these vertices means editing the matching vertex in the star
        // and in the neighbouring corner, or the cells will no longer meet.
        points.add(new PointF[]{new PointF(0, 0), new PointF(0, 0.5f * f2), new PointF(0.2f * f, 0.5f * f2), new PointF(0.38889167f * f, 0.38889167f * f2), new PointF(0.5f * f, 0.2f * f2), new PointF(0.5f * f, 0)});
        points.add(new PointF[]{new PointF(0.5f * f, 0), new PointF(f, 0), new PointF(f, 0.5f * f2), new PointF(0.8f * f, 0.5f * f2), new PointF(0.61111087f * f, 0.38889167f * f2), new PointF(0.5f * f, 0.2f * f2)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.5f * f2), new PointF(0.2f * f, 0.5f * f2), new PointF(0.38889167f * f, 0.6110833f * f2), new PointF(0.5f * f, 0.8f * f2), new PointF(0.5f * f, f2)});
        // Here 0.61110836 is used on both axes, while the second and third cells use 0.61111087
        // and 0.6110833. The values differ only in the last digits, and the star
        // repeats each one exactly, so its shared edges still line up.
        points.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.8f * f2), new PointF(0.61110836f * f, 0.61110836f * f2), new PointF(0.8f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, f2)});
        // The star lists its eight vertices as one continuous loop, alternating outer tips 0.2
        // from an edge with inner points near 0.389 and 0.611. Removing or reordering a vertex
        // changes the whole outline, not just one point. Its tips end exactly where the straight
        // 0.5 splits between the corner cells stop.
        points.add(new PointF[]{new PointF(0.5f * f, 0.8f * f2), new PointF(0.38889167f * f, 0.6110833f * f2), new PointF(0.2f * f, 0.5f * f2), new PointF(0.38889167f * f, 0.38889167f * f2), new PointF(0.5f * f, 0.2f * f2), new PointF(0.61111087f * f, 0.38889167f * f2), new PointF(0.8f * f, 0.5f * f2), new PointF(0.61110836f * f, 0.61110836f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 2 splits the canvas at x = 0.5. The left half holds two cells divided at y = 0.5,
        // and the right half holds three cells divided at thirds of the height. With h = 900 the
        // right-hand bands are about 0..300, 300..600 and 600..900.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0, 0.5f * f2)});
        points.add(new PointF[]{new PointF(0, 0), new PointF(0, 0.5f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, 0)});
        points.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(f, 0), new PointF(0.5f * f, 0), new PointF(0.5f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2)});
        // The middle right band is listed last, after both outer bands, although it sits between
        // them. Its edges reuse the same 0.33333334 and 0.6666667 products as its neighbours, so
        // they meet exactly.
        points.add(new PointF[]{new PointF(f, 0.6666667f * f2), new PointF(f, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 3 first tiles the canvas with four quadrants meeting at (0.5, 0.5). The fifth
        // cell is added on top of that tiling instead of being cut out of it.
        points.add(new PointF[]{new PointF(0, 0.5f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, 0), new PointF(0, 0)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0, 0.5f * f2)});
        points.add(new PointF[]{new PointF(0.5f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, 0), new PointF(0.5f * f, 0)});
        points.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, f2)});
        // This centred square, 0.25..0.75 on each axis, covers a corner of every quadrant, so in
        // this layout cells overlap. It is only square when w equals h: with w = 1000 and h = 600
        // it spans 250..750 by 150..450.
        points.add(new PointF[]{new PointF(0.25f * f, 0.25f * f2), new PointF(0.25f * f, 0.75f * f2), new PointF(0.75f * f, 0.75f * f2), new PointF(0.75f * f, 0.25f * f2)});
        PolygonLayout l0 = new PolygonLayout(points);
        // The 4 passed here is the list position of the overlapping centre cell, the fifth one
        // added. If the cells above are reordered and this argument is left unchanged, it will no
        // longer match that cell.
        l0.setSelected(4);
        this.polygonLayouts.add(l0);
        points = new ArrayList<>();
        // Layout 4 puts two equal cells across the bottom half and three across the top half,
        // split at thirds of the width. The bottom two are mirror images, so their vertex lists
        // run in opposite directions around the shared edge at x = 0.5.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.5f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.5f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, f2)});
        points.add(new PointF[]{new PointF(0, 0), new PointF(0, 0.5f * f2), new PointF(0.33333334f * f, 0.5f * f2), new PointF(0.33333334f * f, 0)});
        points.add(new PointF[]{new PointF(0.6666667f * f, 0), new PointF(0.33333334f * f, 0), new PointF(0.33333334f * f, 0.5f * f2), new PointF(0.6666667f * f, 0.5f * f2)});
        points.add(new PointF[]{new PointF(f, 0), new PointF(0.6666667f * f, 0), new PointF(0.6666667f * f, 0.5f * f2), new PointF(f, 0.5f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 5 repeats the four-quadrant base of layout 3, but with a larger centre cell.
        points.add(new PointF[]{new PointF(0, 0.5f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, 0), new PointF(0, 0)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0, 0.5f * f2)});
        points.add(new PointF[]{new PointF(0.5f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, 0), new PointF(0.5f * f, 0)});
        points.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, f2)});
        // This centre spans 0.2..0.8 on both axes. With w = h = 1000 it is 600 wide, against 500
        // in layout 3, and it overlaps each quadrant by 300 along each axis.
        points.add(new PointF[]{new PointF(0.2f * f, 0.2f * f2), new PointF(0.2f * f, 0.8f * f2), new PointF(0.8f * f, 0.8f * f2), new PointF(0.8f * f, 0.2f * f2)});
        PolygonLayout l1 = new PolygonLayout(points);
        // l1 gets one masks entry pairing the value 4, the centre cell's list position, with the
        // heart mipmap resource. The entry is added before the layout joins the catalogue, so the
        // stored layout already carries it.
        l1.masks.add(new CellSize(4, R.mipmap.ahihi_mask_heart));
        l1.setSelected(4);
        this.polygonLayouts.add(l1);
        points = new ArrayList<>();
        // Layout 6 is made of five diamonds, each with half-diagonals of 0.25. This centre one
        // sits around (0.5, 0.5), and the other four around (0.25, 0.25), (0.75, 0.25), (0.25,
        // 0.75) and (0.75, 0.75). Each outer diamond shares one edge with the centre; for example,
        // the top-left one shares (0.25, 0.5) to (0.5, 0.25).
        points.add(new PointF[]{new PointF(0.5f * f, 0.25f * f2), new PointF(0.25f * f, 0.5f * f2), new PointF(0.5f * f, 0.75f * f2), new PointF(0.75f * f, 0.5f * f2)});
        points.add(new PointF[]{new PointF(0.25f * f, 0), new PointF(0, 0.25f * f2), new PointF(0.25f * f, 0.5f * f2), new PointF(0.5f * f, 0.25f * f2)});
        points.add(new PointF[]{new PointF(0.75f * f, 0), new PointF(0.5f * f, 0.25f * f2), new PointF(0.75f * f, 0.5f * f2), new PointF(f, 0.25f * f2)});
        points.add(new PointF[]{new PointF(0.25f * f, 0.5f * f2), new PointF(0, 0.75f * f2), new PointF(0.25f * f, f2), new PointF(0.5f * f, 0.75f * f2)});
        points.add(new PointF[]{new PointF(0.75f * f, 0.5f * f2), new PointF(0.5f * f, 0.75f * f2), new PointF(0.75f * f, f2), new PointF(f, 0.75f * f2)});
        // Unlike the rectangular layouts, these diamonds leave triangles along the edges and in
        // the corners outside every cell. Examples are (0, 0), (0.25, 0), (0, 0.25) in the corner
        // and (0.25, 0), (0.75, 0), (0.5, 0.25) between the two top diamonds.
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 7 has exactly the same cells as layout 3, with the centre square at 0.25..0.75.
        // The only difference is the circle mask entry added below.
        points.add(new PointF[]{new PointF(0, 0.5f * f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0.5f * f, 0), new PointF(0, 0)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.5f * f2), new PointF(0, 0.5f * f2)});
        points.add(new PointF[]{new PointF(0.5f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, 0), new PointF(0.5f * f, 0)});
        points.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, f2)});
        points.add(new PointF[]{new PointF(0.25f * f, 0.25f * f2), new PointF(0.25f * f, 0.75f * f2), new PointF(0.75f * f, 0.75f * f2), new PointF(0.75f * f, 0.25f * f2)});
        PolygonLayout l = new PolygonLayout(points);
        // As in the heart layout, the 4 in this mask entry and in setSelected equals the list
        // position of the centre square. Both must change together if the cells are reordered.
        l.masks.add(new CellSize(4, R.mipmap.ahihi_mask_circle));
        l.setSelected(4);
        this.polygonLayouts.add(l);
        points = new ArrayList<>();
        // Layout 8 stacks three bands at thirds of the height. The bottom band is split at x =
        // 0.33333334, the middle band is full width, and the top band is split at x = 0.6666667.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.6666667f * f2), new PointF(0.33333334f * f, 0.6666667f * f2), new PointF(0.33333334f * f, f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.33333334f * f, 0.6666667f * f2), new PointF(0.33333334f * f, f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(0, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(0, 0), new PointF(0.6666667f * f, 0), new PointF(0.6666667f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0.6666667f * f, 0), new PointF(f, 0), new PointF(f, 0.33333334f * f2), new PointF(0.6666667f * f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 9 mirrors layout 8 across the vertical centre line: the bottom band is now split
        // at 0.6666667 and the top band at 0.33333334.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(0, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(0, 0), new PointF(0.33333334f * f, 0), new PointF(0.33333334f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0.33333334f * f, 0), new PointF(f, 0), new PointF(f, 0.33333334f * f2), new PointF(0.33333334f * f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 10 has a left column a third wide, split in half by height. To its right, the top
        // two thirds form one large cell and the bottom third is cut into two equal cells. With w
        // = h = 900 the large cell spans x 300..900 and y 0..600.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.33333334f * f, f2), new PointF(0.33333334f * f, 0.5f * f2), new PointF(0, 0.5f * f2)});
        points.add(new PointF[]{new PointF(0, 0), new PointF(0, 0.5f * f2), new PointF(0.33333334f * f, 0.5f * f2), new PointF(0.33333334f * f, 0)});
        points.add(new PointF[]{new PointF(f, 0.6666667f * f2), new PointF(f, 0), new PointF(0.33333334f * f, 0), new PointF(0.33333334f * f, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(0.33333334f * f, f2), new PointF(0.33333334f * f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 11 differs from layout 10 only in the left column, which is split at a third of
        // the height instead of a half. Its lower cell is therefore twice the height of the upper
        // one.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.33333334f * f, f2), new PointF(0.33333334f * f, 0.33333334f * f2), new PointF(0, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0, 0), new PointF(0, 0.33333334f * f2), new PointF(0.33333334f * f, 0.33333334f * f2), new PointF(0.33333334f * f, 0)});
        points.add(new PointF[]{new PointF(f, 0.6666667f * f2), new PointF(f, 0), new PointF(0.33333334f * f, 0), new PointF(0.33333334f * f, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(0.33333334f * f, f2), new PointF(0.33333334f * f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.6666667f * f, 0.6666667f * f2), new PointF(0.6666667f * f, f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // The last two cells split the top strip at 0.41666666, while the cells below
        // it split at 0.5833333. The two rows therefore do not line up vertically, which looks
        // intended.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.5833333f * f, f2), new PointF(0.5833333f * f, 0.33333334f * f2), new PointF(0, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0.5833333f * f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.5833333f * f, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(0.5833333f * f, 0.33333334f * f2), new PointF(0.5833333f * f, 0.6666667f * f2), new PointF(f, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(f, 0), new PointF(0.41666666f * f, 0), new PointF(0.41666666f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0, 0), new PointF(0.41666666f * f, 0), new PointF(0.41666666f * f, 0.33333334f * f2), new PointF(0, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 13 has a full-height left column a third wide. The remaining two thirds form a
        // two-by-two grid split at x = 0.6666667 and y = 0.5.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.33333334f * f, f2), new PointF(0.33333334f * f, 0), new PointF(0, 0)});
        points.add(new PointF[]{new PointF(0.6666667f * f, 0), new PointF(0.33333334f * f, 0), new PointF(0.33333334f * f, 0.5f * f2), new PointF(0.6666667f * f, 0.5f * f2)});
        points.add(new PointF[]{new PointF(f, 0), new PointF(0.6666667f * f, 0), new PointF(0.6666667f * f, 0.5f * f2), new PointF(f, 0.5f * f2)});
        points.add(new PointF[]{new PointF(0.6666667f * f, f2), new PointF(0.6666667f * f, 0.5f * f2), new PointF(0.33333334f * f, 0.5f * f2), new PointF(0.33333334f * f, f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.5f * f2), new PointF(0.6666667f * f, 0.5f * f2), new PointF(0.6666667f * f, f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 14 splits the height at 0.41666666. The upper band is cut into three equal cells,
        // and the lower band into one cell two thirds wide and one a third wide. With h = 1200 the
        // upper band is about 500 high and the lower about 700.
        points.add(new PointF[]{new PointF(0, 0), new PointF(0, 0.41666666f * f2), new PointF(0.33333334f * f, 0.41666666f * f2), new PointF(0.33333334f * f, 0)});
        points.add(new PointF[]{new PointF(0.6666667f * f, 0), new PointF(0.6666667f * f, 0.41666666f * f2), new PointF(0.33333334f * f, 0.41666666f * f2), new PointF(0.33333334f * f, 0)});
        points.add(new PointF[]{new PointF(f, 0), new PointF(0.6666667f * f, 0), new PointF(0.6666667f * f, 0.41666666f * f2), new PointF(f, 0.41666666f * f2)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.6666667f * f, f2), new PointF(0.6666667f * f, 0.41666666f * f2), new PointF(0, 0.41666666f * f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.41666666f * f2), new PointF(0.6666667f * f, 0.41666666f * f2), new PointF(0.6666667f * f, f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 15 has one full-height cell 0.5833333 wide on the left. The right column is
        // divided into four equal cells at quarters of the height, each 200 high when h = 800.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0), new PointF(0.5833333f * f, 0), new PointF(0.5833333f * f, f2)});
        points.add(new PointF[]{new PointF(f, 0), new PointF(0.5833333f * f, 0), new PointF(0.5833333f * f, 0.25f * f2), new PointF(f, 0.25f * f2)});
        points.add(new PointF[]{new PointF(0.5833333f * f, 0.25f * f2), new PointF(0.5833333f * f, 0.5f * f2), new PointF(f, 0.5f * f2), new PointF(f, 0.25f * f2)});
        points.add(new PointF[]{new PointF(0.5833333f * f, 0.5f * f2), new PointF(0.5833333f * f, 0.75f * f2), new PointF(f, 0.75f * f2), new PointF(f, 0.5f * f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.75f * f2), new PointF(0.5833333f * f, 0.75f * f2), new PointF(0.5833333f * f, f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 16 has a full-width top band a third high, and the middle and bottom thirds are
        // each split in half at x = 0.5.
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(0, 0), new PointF(f, 0), new PointF(f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(0, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(0.5f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0.5f * f, 0.6666667f * f2), new PointF(f, 0.6666667f * f2), new PointF(f, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0.5f * f, f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(0, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(0.5f * f, f2), new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 17 is layout 16 turned upside down: the top and middle thirds are split in half,
        // and the full-width band sits at the bottom.
        points.add(new PointF[]{new PointF(0, 0), new PointF(0, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2), new PointF(0.5f * f, 0)});
        points.add(new PointF[]{new PointF(0.5f * f, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0), new PointF(0.5f * f, 0)});
        points.add(new PointF[]{new PointF(0, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(0.5f * f, 0.33333334f * f2), new PointF(0, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0.5f * f, 0.6666667f * f2), new PointF(f, 0.6666667f * f2), new PointF(f, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.6666667f * f2), new PointF(f, 0.6666667f * f2), new PointF(f, f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 18 keeps the bottom third whole. It splits the middle third at x = 0.41666666 and
        // the top third at x = 0.5833333, so the two splits sit on opposite sides of the centre.
        points.add(new PointF[]{new PointF(0, 0.6666667f * f2), new PointF(0.41666666f * f, 0.6666667f * f2), new PointF(0.41666666f * f, 0.33333334f * f2), new PointF(0, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0.41666666f * f, 0.6666667f * f2), new PointF(f, 0.6666667f * f2), new PointF(f, 0.33333334f * f2), new PointF(0.41666666f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.6666667f * f2), new PointF(f, 0.6666667f * f2), new PointF(f, f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(0, 0), new PointF(0.5833333f * f, 0), new PointF(0.5833333f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0), new PointF(0.5833333f * f, 0), new PointF(0.5833333f * f, 0.33333334f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 19 uses the same two split fractions but puts the whole band in the middle: the
        // top third is split at 0.5833333 and the bottom third at 0.41666666.
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(0, 0), new PointF(0.5833333f * f, 0), new PointF(0.5833333f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(f, 0.33333334f * f2), new PointF(f, 0), new PointF(0.5833333f * f, 0), new PointF(0.5833333f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.6666667f * f2), new PointF(0.41666666f * f, 0.6666667f * f2), new PointF(0.41666666f * f, f2)});
        points.add(new PointF[]{new PointF(0.41666666f * f, 0.6666667f * f2), new PointF(f, 0.6666667f * f2), new PointF(f, f2), new PointF(0.41666666f * f, f2)});
        points.add(new PointF[]{new PointF(0, 0.6666667f * f2), new PointF(0, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2)});
        this.polygonLayouts.add(new PolygonLayout(points));
        points = new ArrayList<>();
        // Layout 20 keeps the three bands of layout 8 with a whole middle band, but both outer
        // bands are split evenly at x = 0.5.
        points.add(new PointF[]{new PointF(0, f2), new PointF(0, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(0.5f * f, f2)});
        points.add(new PointF[]{new PointF(f, f2), new PointF(f, 0.6666667f * f2), new PointF(0.5f * f, 0.6666667f * f2), new PointF(0.5f * f, f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(f, 0.33333334f * f2), new PointF(f, 0.6666667f * f2), new PointF(0, 0.6666667f * f2)});
        points.add(new PointF[]{new PointF(0, 0.33333334f * f2), new PointF(0, 0), new PointF(0.5f * f, 0), new PointF(0.5f * f, 0.33333334f * f2)});
        points.add(new PointF[]{new PointF(0.5f * f, 0), new PointF(f, 0), new PointF(f, 0.33333334f * f2), new PointF(0.5f * f, 0.33333334f * f2)});
        // This last add brings the catalogue to 21 layouts, indices 0 to 20, each with five cells.
        this.polygonLayouts.add(new PolygonLayout(points));
    }
}
