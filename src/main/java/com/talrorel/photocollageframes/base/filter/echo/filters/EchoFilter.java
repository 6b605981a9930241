package com.talrorel.photocollageframes.base.filter.echo.filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A colour filter computed on the CPU: every pixel goes through one colour matrix.
 */
public class EchoFilter {

    private final ColorMatrix matrix;

    public EchoFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Returns a new bitmap of the source's size drawn through the matrix.
     */
    public Bitmap apply(Bitmap source) {
        // The result is always ARGB_8888, whatever the source's config, so the matrix output keeps
        // an alpha channel.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Drawn at the origin and unscaled, so pixel (x, y) of the result is pixel (x, y) of the
        // source passed through the matrix.
        new Canvas(result).drawBitmap(source, 0.0F, 0.0F, paint);
        return result;
    }
}
