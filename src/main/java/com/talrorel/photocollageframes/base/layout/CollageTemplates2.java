/*
 * Computes every cell corner once, in the constructor, as a fraction of w and h, so the same
 * twelve templates fit any canvas size but are not updated if the canvas later changes size. The
 * templates run from a single full cell up to a 3×3 grid. Several repeat an earlier grid and add a
 * centred square that overlaps it, and two use overlapping cells instead of a clean split. Only
 * one template marks a selected cell, through setSelected once its PolygonLayout is built. Android
 * canvas coordinates are used, so y = 0 is the top edge.
 */
package com.talrorel.photocollageframes.base.layout;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Builds a fixed list of collage templates scaled to a w by h canvas. Each template is one
 * PolygonLayout, and each PointF[] in it is one photo cell given as four corners in pixel
 * coordinates. The order of polygonLayouts.add calls is the template order, so inserting or moving a
 * block shifts the index of every later template.
 */
public class CollageTemplates2 extends LayoutBase {

    /**
     * w and h are the canvas size in pixels and are not checked; with zero for either, every cell
     * collapses onto a line or onto the origin.
     */
    public CollageTemplates2(int w, int h) {
        // Assigns a new list on every construction, so each instance gets its own templates rather
        // than adding to an older list.
        polygonLayouts = new ArrayList<>();


        // Template 0 is one cell covering the whole canvas.
        ArrayList<PointF[]> pl1 = new ArrayList<>();
        pl1.add(
                new PointF[]{
                        new PointF(0, 0), new PointF(0, h),
                        new PointF(w, h), new PointF(w, 0)
                }
        );
        // Each PolygonLayout is built only after its cell list is filled, and the cells keep the
        // order of their add calls, which is their index.
        polygonLayouts.add(new PolygonLayout(pl1));

        // Template 1 splits the canvas into left and right halves at x = 0.5w; for w = 1080 the
        // seam is at 540.
        ArrayList<PointF[]> pl2 = new ArrayList<>();
        pl2.add(
                new PointF[]{
                        new PointF(0, h), new PointF(w * 0.5f, h),
                        new PointF(w * 0.5f, 0), new PointF(0, 0)
                }
        );
        pl2.add(
                new PointF[]{
                        new PointF(w * 0.5f, 0), new PointF(w, 0),
                        new PointF(w, h), new PointF(w * 0.5f, h)
                }
        );
        polygonLayouts.add(new PolygonLayout(pl2));

        // Template 2 splits at y = 0.5h, but the bottom half is added first, so cell 0 is the
        // lower half and cell 1 the upper.
        ArrayList<PointF[]> pl3 = new ArrayList<>();
        pl3.add(
                new PointF[]{
                        new PointF(0, h), new PointF(0, h * 0.5f),
                        new PointF(w, h * 0.5f), new PointF(w, h)
                }
        );
        pl3.add(
                new PointF[]{
                        new PointF(0, h * 0.5f), new PointF(0, 0),
                        new PointF(w, 0), new PointF(w, h * 0.5f)
                }
        );
        polygonLayouts.add(new PolygonLayout(pl3));

        // Template 3 has three cells that overlap. The upper cell spans 0.2w to 0.8w and reaches
        // down to 0.6h, while both lower cells start at 0.4h. With w = 1080 and h = 1920 the upper
        // cell covers x 216–864 and y 0–1152, and the lower cells start at y 768, so a 384-pixel
        // band is covered twice.
        ArrayList<PointF[]> pl4 = new ArrayList<>();
        pl4.add(
                new PointF[]{
                        new PointF(w * 0.2f, h * 0.6f), new PointF(w * 0.8f, h * 0.6f),
                        new PointF(w * 0.8f, 0), new PointF(w * 0.2f, 0)
                }
        );
        // The two lower cells meet at x = 0.5w and together span the full width, running past both
        // sides of the upper cell.
        pl4.add(
                new PointF[]{
                        new PointF(0, h), new PointF(w * 0.5f, h),
                        new PointF(w * 0.5f, h * 0.4f), new PointF(0, h * 0.4f)
                }
        );
        pl4.add(
                new PointF[]{
                        new PointF(w * 0.5f, h), new PointF(w, h),
                        new PointF(w, h * 0.4f), new PointF(w * 0.5f, h * 0.4f)
                }
        );
        polygonLayouts.add(new PolygonLayout(pl4));

        // Template 4 is a 2×2 grid of quadrants, added in the order top-left, bottom-left,
        // top-right, bottom-right.
        ArrayList<PointF[]> pl10 = new ArrayList<>();
        pl10.add(
                new PointF[]{
                        new PointF(0, h * 0.5f), new PointF(w * 0.5f, h * 0.5f),
                        new PointF(w * 0.5f, 0), new PointF(0, 0)
                }
        );
        pl10.add(
                new PointF[]{
                        new PointF(0, h), new PointF(w * 0.5f, h),
                        new PointF(w * 0.5f, h * 0.5f), new PointF(0, h * 0.5f)
                }
        );
        pl10.add(
                new PointF[]{
                        new PointF(w * 0.5f, h * 0.5f), new PointF(w, h * 0.5f),
                        new PointF(w, 0), new PointF(w * 0.5f, 0)
                }
        );
        pl10.add(
                new PointF[]{
                        new PointF(w * 0.5f, h), new PointF(w * 0.5f, h * 0.5f),
                        new PointF(w, h * 0.5f), new PointF(w, h)
                }
        );
        polygonLayouts.add(new PolygonLayout(pl10));

        // Template 5 repeats template 4's four quadrants in the same order so that a fifth cell
        // can sit on top of them.
        ArrayList<PointF[]> pl5 = new ArrayList<>();
        pl5.add(
                new PointF[]{
                        new PointF(0, h * 0.5f), new PointF(w * 0.5f, h * 0.5f),
                        new PointF(w * 0.5f, 0), new PointF(0, 0)
                }
        );
        pl5.add(
                new PointF[]{
                        new PointF(0, h), new PointF(w * 0.5f, h),
                        new PointF(w * 0.5f, h * 0.5f), new PointF(0, h * 0.5f)
                }
        );
        pl5.add(
                new PointF[]{
                        new PointF(w * 0.5f, h * 0.5f), new PointF(w, h * 0.5f),
                        new PointF(w, 0), new PointF(w * 0.5f, 0)
                }
        );
        pl5.add(
                new PointF[]{
                        new PointF(w * 0.5f, h), new PointF(w * 0.5f, h * 0.5f),
                        new PointF(w, h * 0.5f), new PointF(w, h)
                }
        );
        // The centre square spans 0.25 to 0.75 on both axes, so it covers the inner quarter of
        // every quadrant; for w = 1080 it runs from x 270 to 810.
        pl5.add(
                new PointF[]{
                        new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f),
                        new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.25f)
                }
        );
        // Kept in a local because it must be configured before it is added to the list.
        PolygonLayout polygonLayout5 = new PolygonLayout(pl5);
        // Index 4 is the centre square because it was the fifth cell added; reordering the pl5
        // adds would select a different cell.
        polygonLayout5.setSelected(4);
        polygonLayouts.add(polygonLayout5);

        // Template 6 has three rows of two. The rows break at h·0.33333334f and h·0.6666667f, the
        // floats nearest to one third and two thirds; for h = 1920 that is about 640 and 1280.
        // Cells go bottom row first, then middle, then top, with left before right in each row.
        ArrayList<PointF[]> pl6 = new ArrayList<>();
        pl6.add(new PointF[]{
                new PointF(0, h), new PointF(0, h * 0.6666667f),
                new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h)
        });
        pl6.add(new PointF[]{
                new PointF(w * 0.5f, h), new PointF(w, h),
                new PointF(w, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)
        });
        pl6.add(new PointF[]{
                new PointF(0, h * 0.6666667f), new PointF(0, h * 0.33333334f),
                new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f)
        });
        pl6.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.33333334f), new PointF(w, h * 0.33333334f),
                new PointF(w, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)
        });
        pl6.add(new PointF[]{
                new PointF(0, h * 0.33333334f), new PointF(0, 0),
                new PointF(w * 0.5f, 0), new PointF(w * 0.5f, h * 0.33333334f)
        });
        // The same rectangle as the cell beside it, mirrored, but its corners start at the right
        // edge, so the first corner and the winding differ from cell to cell across the templates.
        pl6.add(new PointF[]{
                new PointF(w, h * 0.33333334f), new PointF(w, 0),
                new PointF(w * 0.5f, 0), new PointF(w * 0.5f, h * 0.33333334f)
        });
        polygonLayouts.add(new PolygonLayout(pl6));

        // Template 7 has two rows of three columns, split at one and two thirds of w and at 0.5h.
        // The order is bottom-left, top-left, top-middle, bottom-middle, top-right, bottom-right.
        ArrayList<PointF[]> pl7 = new ArrayList<>();
        pl7.add(
                new PointF[]{
                        new PointF(0, h), new PointF(0, h * 0.5f),
                        new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.33333334f, h)
                }
        );
        pl7.add(
                new PointF[]{
                        new PointF(0, h * 0.5f), new PointF(0, 0),
                        new PointF(w * 0.33333334f, 0), new PointF(w * 0.33333334f, h * 0.5f)
                }
        );
        pl7.add(
                new PointF[]{
                        new PointF(w * 0.33333334f, 0), new PointF(w * 0.6666667f, 0),
                        new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.5f)
                }
        );
        pl7.add(
                new PointF[]{
                        new PointF(w * 0.33333334f, h), new PointF(w * 0.6666667f, h),
                        new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.5f)
                }
        );
        pl7.add(
                new PointF[]{
                        new PointF(w * 0.6666667f, 0), new PointF(w, 0),
                        new PointF(w, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f)
                }
        );
        pl7.add(
                new PointF[]{
                        new PointF(w, h * 0.5f), new PointF(w, h),
                        new PointF(w * 0.6666667f, h), new PointF(w * 0.6666667f, h * 0.5f)
                }
        );
        polygonLayouts.add(new PolygonLayout(pl7));

        // Template 8 repeats template 6's six cells in the same order and adds the centre square
        // as cell 6, with no selection set.
        ArrayList<PointF[]> pl5_1 = new ArrayList<>();
        pl5_1.add(new PointF[]{
                new PointF(0, h), new PointF(0, h * 0.6666667f),
                new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h)
        });
        pl5_1.add(new PointF[]{
                new PointF(w * 0.5f, h), new PointF(w, h),
                new PointF(w, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)
        });
        pl5_1.add(new PointF[]{
                new PointF(0, h * 0.6666667f), new PointF(0, h * 0.33333334f),
                new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f)
        });
        pl5_1.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.33333334f), new PointF(w, h * 0.33333334f),
                new PointF(w, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)
        });
        pl5_1.add(new PointF[]{
                new PointF(0, h * 0.33333334f), new PointF(0, 0),
                new PointF(w * 0.5f, 0), new PointF(w * 0.5f, h * 0.33333334f)
        });
        pl5_1.add(new PointF[]{
                new PointF(w, h * 0.33333334f), new PointF(w, 0),
                new PointF(w * 0.5f, 0), new PointF(w * 0.5f, h * 0.33333334f)
        });
        // The same centre square as in template 5; it overlaps the inner parts of the two
        // middle-row cells and parts of the top and bottom rows.
        pl5_1.add(
                new PointF[]{
                        new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f),
                        new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.25f)
                }
        );
        polygonLayouts.add(new PolygonLayout(pl5_1));

        // Template 9 repeats template 7's six cells and adds the centre square as cell 6; the
        // square crosses both column seams and the row seam.
        ArrayList<PointF[]> pl5_2 = new ArrayList<>();
        pl5_2.add(
                new PointF[]{
                        new PointF(0, h), new PointF(0, h * 0.5f),
                        new PointF(w * 0.33333334f, h * 0.5f), new PointF(w * 0.33333334f, h)
                }
        );
        pl5_2.add(
                new PointF[]{
                        new PointF(0, h * 0.5f), new PointF(0, 0),
                        new PointF(w * 0.33333334f, 0), new PointF(w * 0.33333334f, h * 0.5f)
                }
        );
        pl5_2.add(
                new PointF[]{
                        new PointF(w * 0.33333334f, 0), new PointF(w * 0.6666667f, 0),
                        new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.5f)
                }
        );
        pl5_2.add(
                new PointF[]{
                        new PointF(w * 0.33333334f, h), new PointF(w * 0.6666667f, h),
                        new PointF(w * 0.6666667f, h * 0.5f), new PointF(w * 0.33333334f, h * 0.5f)
                }
        );
        pl5_2.add(
                new PointF[]{
                        new PointF(w * 0.6666667f, 0), new PointF(w, 0),
                        new PointF(w, h * 0.5f), new PointF(w * 0.6666667f, h * 0.5f)
                }
        );
        pl5_2.add(
                new PointF[]{
                        new PointF(w, h * 0.5f), new PointF(w, h),
                        new PointF(w * 0.6666667f, h), new PointF(w * 0.6666667f, h * 0.5f)
                }
        );
        pl5_2.add(
                new PointF[]{
                        new PointF(w * 0.25f, h * 0.25f), new PointF(w * 0.25f, h * 0.75f),
                        new PointF(w * 0.75f, h * 0.75f), new PointF(w * 0.75f, h * 0.25f)
                }
        );
        polygonLayouts.add(new PolygonLayout(pl5_2));

        // Template 10 places eight overlapping cells around the edges. The order is top-left,
        // top-middle, top-right, left-middle, bottom-left, bottom-middle, bottom-right,
        // right-middle. The corner cells are 0.4 of each axis, and the middle cells reach 0.45
        // inward from their edge.
        ArrayList<PointF[]> pl4_1 = new ArrayList<>();
        pl4_1.add(
                new PointF[]{
                        new PointF(0, h * 0.4f),
                        new PointF(0, 0),
                        new PointF(w * 0.4f, 0),
                        new PointF(w * 0.4f, h * 0.4f)
                }
        );
        // The top-middle cell spans 0.3w to 0.7w, so it overlaps each top corner cell by 0.1w; for
        // w = 1080 that is x 324–432 on the left and 648–756 on the right.
        pl4_1.add(
                new PointF[]{
                        new PointF(w * 0.3f, h * 0.45f),
                        new PointF(w * 0.7f, h * 0.45f),
                        new PointF(w * 0.7f, 0),
                        new PointF(w * 0.3f, 0)
                }
        );
        pl4_1.add(
                new PointF[]{
                        new PointF(w * 0.6f, 0),
                        new PointF(w, 0),
                        new PointF(w, h * 0.4f),
                        new PointF(w * 0.6f, h * 0.4f)
                }
        );
        // The side cells span 0.3h to 0.7h and stop at 0.45w (left) or start at 0.55w (right). The
        // top and bottom middle cells stop at 0.45h or start at 0.55h. This leaves the centre
        // square from 0.45 to 0.55 on both axes in no cell; for 1080×1920 that is x 486–594 and y
        // 864–1056.
        pl4_1.add(
                new PointF[]{
                        new PointF(0, h * 0.7f),
                        new PointF(0, h * 0.3f),
                        new PointF(w * 0.45f, h * 0.3f),
                        new PointF(w * 0.45f, h * 0.7f)
                }
        );
        pl4_1.add(
                new PointF[]{
                        new PointF(0, h),
                        new PointF(0, h * 0.6f),
                        new PointF(w * 0.4f, h * 0.6f),
                        new PointF(w * 0.4f, h)
                }
        );
        pl4_1.add(
                new PointF[]{
                        new PointF(w * 0.3f, h * 0.55f),
                        new PointF(w * 0.7f, h * 0.55f),
                        new PointF(w * 0.7f, h),
                        new PointF(w * 0.3f, h)
                }
        );
        pl4_1.add(
                new PointF[]{
                        new PointF(w * 0.6f, h * 0.6f),
                        new PointF(w, h * 0.6f),
                        new PointF(w, h),
                        new PointF(w * 0.6f, h)
                }
        );
        // The right-middle cell is added last, so it is cell 7 even though it sits between the
        // top-right and bottom-right cells.
        pl4_1.add(
                new PointF[]{
                        new PointF(w * 0.55f, h * 0.7f),
                        new PointF(w * 0.55f, h * 0.3f),
                        new PointF(w, h * 0.3f),
                        new PointF(w, h * 0.7f)
                }
        );
        // Ten templates are in the list at this point.
        polygonLayouts.add(new PolygonLayout(pl4_1));


        // Template 11 is a 3×3 grid. The top row is cells 0–2, left to right. The rest go around
        // the edge: left-middle 3, bottom-left 4, bottom-middle 5, bottom-right 6, right-middle 7,
        // and the centre is last at 8.
        ArrayList<PointF[]> pl4_2 = new ArrayList<>();
        pl4_2.add(
                new PointF[]{
                        new PointF(0, h * 0.33333334f), new PointF(0, 0),
                        new PointF(w * 0.33333334f, 0), new PointF(w * 0.33333334f, h * 0.33333334f)
                }
        );
        // The literal 0.6666666666f rounds to the same float as 0.6666667f, so these edges line up
        // exactly with the two-thirds seams used in the other templates.
        pl4_2.add(
                new PointF[]{
                        new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.6666666666f, h * 0.33333334f),
                        new PointF(w * 0.6666666666f, 0), new PointF(w * 0.33333334f, 0)
                }
        );
        pl4_2.add(
                new PointF[]{
                        new PointF(w * 0.6666666666f, 0), new PointF(w, 0),
                        new PointF(w, h * 0.33333334f), new PointF(w * 0.6666666666f, h * 0.33333334f)
                }
        );
        pl4_2.add(
                new PointF[]{
                        new PointF(0, h * 0.6666666666f), new PointF(0, h * 0.33333334f),
                        new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666666666f)
                }
        );
        pl4_2.add(
                new PointF[]{
                        new PointF(0, h), new PointF(0, h * 0.6666666666f),
                        new PointF(w * 0.33333334f, h * 0.6666666666f), new PointF(w * 0.33333334f, h)
                }
        );
        pl4_2.add(
                new PointF[]{
                        new PointF(w * 0.33333334f, h * 0.6666666666f), new PointF(w * 0.6666666666f, h * 0.6666666666f),
                        new PointF(w * 0.6666666666f, h), new PointF(w * 0.33333334f, h)
                }
        );
        pl4_2.add(
                new PointF[]{
                        new PointF(w * 0.6666666666f, h * 0.6666666666f), new PointF(w, h * 0.6666666666f),
                        new PointF(w, h), new PointF(w * 0.6666666666f, h)
                }
        );
        pl4_2.add(
                new PointF[]{
                        new PointF(w * 0.6666666666f, h * 0.6666666666f), new PointF(w * 0.6666666666f, h * 0.33333334f),
                        new PointF(w, h * 0.33333334f), new PointF(w, h * 0.6666666666f)
                }
        );
        // The centre cell is listed with the same corner values as its neighbours' shared edges,
        // so it tiles with no gap or overlap.
        pl4_2.add(
                new PointF[]{
                        new PointF(w * 0.6666666666f, h * 0.6666666666f), new PointF(w * 0.6666666666f, h * 0.33333334f),
                        new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.6666666666f)
                }
        );
        // The last add leaves twelve templates, indexed 0 to 11 in the order built above.
        polygonLayouts.add(new PolygonLayout(pl4_2));
    }
}
