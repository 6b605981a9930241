/*
 * Builds ten fixed collage templates and appends them, in order, to the inherited polygonLayouts
 * list. All the work happens in the constructor. For each template it fills a fresh list of
 * four-corner PointF arrays, wraps the list in a PolygonLayout and appends it. In every template
 * each cell is an axis-aligned rectangle, and together the cells cover the whole maxWidth by
 * maxHeight area. Corners are fixed when the object is built, so a different size needs a new
 * instance.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import java.util.ArrayList;

// Collage layouts of seven quadrilateral cells, scaled to the given width and height.
public class CollageTemplates extends LayoutBase {
    /**
     * Equals the number of cells each template below builds. It is public, static and not final,
     * so an assignment anywhere changes the value every reader sees, while the constructor still
     * builds exactly seven cells per template.
     */
    public static int defaultPhotoCount = 7;

    /**
     * Every coordinate is maxWidth or maxHeight times a float fraction, so each result is a float.
     * For example, with maxWidth 720 and maxHeight 1280, 0.33333334f gives an x of about 240 and
     * 0.6666667f gives a y of about 853.33. A width or height of 0 collapses every cell to zero
     * size along that axis, and nothing here rejects such input.
     */
    public CollageTemplates(int maxWidth, int maxHeight) {
        // A new ArrayList is stored into the inherited polygonLayouts field. The templates are appended
        // in source order, so a template's index in polygonLayouts is its position in this constructor.
        // Reordering or inserting a block shifts every later index.
        this.polygonLayouts = new ArrayList<>();
        // A new ArrayList is assigned before each later template. If PolygonLayout keeps the
        // reference it was given, adding to the old list would also change the template already
        // stored.
        ArrayList<PointF[]> templateLayout = new ArrayList<>();

        // Template 0 has two parts. The first three cells form a column from x 0 to a third of the
        // width, cut into three equal bands by y. The rest of the width is split at 0.41666666f of
        // the height into two pairs of cells. The starting corner and the direction around each
        // rectangle differ from cell to cell, so only the cyclic order of the four points fixes
        // each shape.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f), new PointF(0, maxHeight * 0.33333334f), new PointF(0, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, 0), new PointF(0, 0), new PointF(0, maxHeight * 0.33333334f)});
        // From y 0 down to 0.41666666f of the height, the strip right of the column splits at x =
        // 0.59999996f of the width, which is about 432 for maxWidth 720.
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.59999996f, maxHeight * 0.41666666f), new PointF(maxWidth * 0.59999996f, 0), new PointF(maxWidth * 0.33333334f, 0), new PointF(maxWidth * 0.33333334f, maxHeight * 0.41666666f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.59999996f, maxHeight * 0.41666666f), new PointF(maxWidth, maxHeight * 0.41666666f), new PointF(maxWidth, 0), new PointF(maxWidth * 0.59999996f, 0)});
        // Below that line the split moves to x = 0.73333335f of the width, about 528 for maxWidth
        // 720, so the two rows on the right share no vertical edge.
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight), new PointF(maxWidth * 0.73333335f, maxHeight), new PointF(maxWidth * 0.73333335f, maxHeight * 0.41666666f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.41666666f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.73333335f, maxHeight), new PointF(maxWidth, maxHeight), new PointF(maxWidth, maxHeight * 0.41666666f), new PointF(maxWidth * 0.73333335f, maxHeight * 0.41666666f)});
        polygonLayouts.add(new PolygonLayout(templateLayout));

        // Template 1 is a full-height column a quarter of the width wide, with the other three
        // quarters split into a grid of three columns by two rows of equal cells.
        templateLayout = new ArrayList<>();
        // This is the only cell in the template that spans the whole height, running from x 0 to
        // maxWidth * 0.25f.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(maxWidth * 0.25f, maxHeight), new PointF(maxWidth * 0.25f, 0), new PointF(0, 0)});
        // Cells 1 to 3 form the y 0 to H/2 row in quarter-width steps, and cells 4 to 6 repeat the
        // same x ranges in the y H/2 to H row.
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5f, 0), new PointF(maxWidth * 0.25f, 0), new PointF(maxWidth * 0.25f, maxHeight * 0.5f), new PointF(maxWidth * 0.5f, maxHeight * 0.5f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.75f, 0), new PointF(maxWidth * 0.5f, 0), new PointF(maxWidth * 0.5f, maxHeight * 0.5f), new PointF(maxWidth * 0.75f, maxHeight * 0.5f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.75f, 0), new PointF(maxWidth, 0), new PointF(maxWidth, maxHeight * 0.5f), new PointF(maxWidth * 0.75f, maxHeight * 0.5f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5f, maxHeight * 0.5f), new PointF(maxWidth * 0.25f, maxHeight * 0.5f), new PointF(maxWidth * 0.25f, maxHeight), new PointF(maxWidth * 0.5f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5f, maxHeight * 0.5f), new PointF(maxWidth * 0.75f, maxHeight * 0.5f), new PointF(maxWidth * 0.75f, maxHeight), new PointF(maxWidth * 0.5f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.75f, maxHeight * 0.5f), new PointF(maxWidth, maxHeight * 0.5f), new PointF(maxWidth, maxHeight), new PointF(maxWidth * 0.75f, maxHeight)});
        polygonLayouts.add(new PolygonLayout(templateLayout));

        // Template 2 is a three-by-three thirds grid with its first row merged into one full-width
        // band over the first third of the height.
        templateLayout = new ArrayList<>();
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.33333334f), new PointF(0, 0), new PointF(maxWidth, 0), new PointF(maxWidth, maxHeight * 0.33333334f)});
        // These cells meet at x = W/3 and 2W/3. Each edge comes from the same expression on both
        // sides, so neighbouring corners are equal floats and rounding opens no gap.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.6666667f), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight), new PointF(maxWidth * 0.33333334f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight), new PointF(maxWidth, maxHeight), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(templateLayout));


        // Template 3 is the same thirds grid with its middle row merged instead. The two outer
        // rows are added first, and the merged band comes last as cell 6.
        templateLayout = new ArrayList<>();
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight), new PointF(maxWidth * 0.33333334f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight), new PointF(maxWidth, maxHeight), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.33333334f), new PointF(0, 0), new PointF(maxWidth * 0.33333334f, 0), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth * 0.33333334f, 0), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth, 0), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f)});
        // The merged band spans x 0 to W and y H/3 to 2H/3.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.6666667f), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth, maxHeight * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(templateLayout));

        // Template 4 has three parts. Two cells two thirds of the width wide fill the lower two
        // thirds of the height. Three equal cells fill the first third. Two more cells fill the
        // right-hand third beside the wide ones.
        templateLayout = new ArrayList<>();
        // Cells 0 and 1 span x 0 to 2W/3. Cells 5 and 6 fill x 2W/3 to W beside them, split at the
        // same y = 2H/3 line, so all four meet in straight edges.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.6666667f), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, 0), new PointF(0, 0), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, 0), new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth, 0), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight), new PointF(maxWidth, maxHeight), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(templateLayout));
        // Template 5 starts here, at index 5. It has three equal cells over the first third of the
        // height, then two rows of half-width cells.
        templateLayout = new ArrayList<>();
        // This is a half-width cell in the middle band. Its partner at x W/2 to W is cell 4, which
        // is added after the three first-row cells, so list order does not follow the visual rows.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.6666667f), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, 0), new PointF(0, 0), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, 0), new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth, 0), new PointF(maxWidth * 0.6666667f, 0)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5f, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.6666667f), new PointF(maxWidth * 0.5f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.5f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5f, maxHeight), new PointF(maxWidth, maxHeight), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth * 0.5f, maxHeight * 0.6666667f)});
        polygonLayouts.add(new PolygonLayout(templateLayout));


        // Template 6 is a left block two thirds of the width wide, cut into three equal bands,
        // beside a right column from x 2W/3 to W cut into four quarter-height cells.
        templateLayout = new ArrayList<>();
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.33333334f), new PointF(0, 0), new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.6666667f), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight)});
        // The right column steps in quarters of the height, so its edges do not line up with the
        // left block's thirds. For maxHeight 1200 they fall at 300, 600 and 900, against about 400
        // and 800 on the left.
        templateLayout.add(new PointF[]{new PointF(maxWidth, 0), new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth * 0.6666667f, maxHeight * 0.25f), new PointF(maxWidth, maxHeight * 0.25f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth, maxHeight * 0.25f), new PointF(maxWidth, maxHeight * 0.5f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.5f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.25f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth, maxHeight * 0.5f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.5f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.75f), new PointF(maxWidth, maxHeight * 0.75f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth, maxHeight * 0.75f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.75f), new PointF(maxWidth * 0.6666667f, maxHeight), new PointF(maxWidth, maxHeight)});
        polygonLayouts.add(new PolygonLayout(templateLayout));


        // Template 7 has rows of two, three and two cells over thirds of the height. The wide cell
        // sits on the left in the first row and on the right in the last row.
        templateLayout = new ArrayList<>();
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.33333334f), new PointF(0, 0), new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, 0), new PointF(maxWidth, 0), new PointF(maxWidth, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.6666667f), new PointF(0, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.33333334f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.6666667f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.6666667f, maxHeight * 0.33333334f), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth, maxHeight * 0.6666667f)});
        // In the last row this one-third-width cell comes first, and cell 6 covers x W/3 to W.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(maxWidth * 0.33333334f, maxHeight), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(0, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth, maxHeight), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight * 0.6666667f), new PointF(maxWidth * 0.33333334f, maxHeight)});
        polygonLayouts.add(new PolygonLayout(templateLayout));


        // Template 8 divides the width at 0.5833333f. The part left of that edge is two equal
        // columns split at 0.29166666f, each cut at y = 0.75f of the height. The part right of it
        // is one column of three equal thirds.
        templateLayout = new ArrayList<>();
        // For maxWidth 1200 the column edges fall at about 350 and 700, and for maxHeight 1200 the
        // cut sits at 900, so this cell spans roughly x 0 to 350 and y 0 to 900.
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.75f), new PointF(0, 0), new PointF(maxWidth * 0.29166666f, 0), new PointF(maxWidth * 0.29166666f, maxHeight * 0.75f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.29166666f, maxHeight * 0.75f), new PointF(maxWidth * 0.29166666f, 0), new PointF(maxWidth * 0.5833333f, 0), new PointF(maxWidth * 0.5833333f, maxHeight * 0.75f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.75f), new PointF(maxWidth * 0.29166666f, maxHeight * 0.75f), new PointF(maxWidth * 0.29166666f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.29166666f, maxHeight), new PointF(maxWidth * 0.29166666f, maxHeight * 0.75f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.75f), new PointF(maxWidth * 0.5833333f, maxHeight)});
        // The right column begins at the same 0.5833333f edge where the left cells end, so the two
        // parts meet without overlap. Its thirds are independent of the 0.75f cut.
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5833333f, 0), new PointF(maxWidth, 0), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5833333f, maxHeight), new PointF(maxWidth * 0.5833333f, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight)});
        polygonLayouts.add(new PolygonLayout(templateLayout));

        // Template 9 uses the same columns as template 8, but cuts the left cells at y = 0.25f of
        // the height instead of 0.75f, putting the short cells on the y = 0 side. Its three
        // right-column cells are identical to template 8's.
        templateLayout = new ArrayList<>();
        templateLayout.add(new PointF[]{new PointF(0, maxHeight * 0.25f), new PointF(0, 0), new PointF(maxWidth * 0.29166666f, 0), new PointF(maxWidth * 0.29166666f, maxHeight * 0.25f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.29166666f, maxHeight * 0.25f), new PointF(maxWidth * 0.29166666f, 0), new PointF(maxWidth * 0.5833333f, 0), new PointF(maxWidth * 0.5833333f, maxHeight * 0.25f)});
        templateLayout.add(new PointF[]{new PointF(0, maxHeight), new PointF(0, maxHeight * 0.25f), new PointF(maxWidth * 0.29166666f, maxHeight * 0.25f), new PointF(maxWidth * 0.29166666f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.29166666f, maxHeight), new PointF(maxWidth * 0.29166666f, maxHeight * 0.25f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.25f), new PointF(maxWidth * 0.5833333f, maxHeight)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5833333f, 0), new PointF(maxWidth, 0), new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.33333334f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.33333334f), new PointF(maxWidth * 0.5833333f, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.6666667f)});
        templateLayout.add(new PointF[]{new PointF(maxWidth * 0.5833333f, maxHeight), new PointF(maxWidth * 0.5833333f, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight * 0.6666667f), new PointF(maxWidth, maxHeight)});
        // This appends the tenth template, at index 9, the last one in polygonLayouts. A template
        // appended after it would take index 10 without moving any earlier index.
        polygonLayouts.add(new PolygonLayout(templateLayout));
    }
}
