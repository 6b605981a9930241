/*
 * Builds an EchoFilter from a ColorMatrix chosen by tab index. Each case either sets a fixed 4x5
 * matrix or builds one from the helpers scale, contrast and offset. Where steps are chained with
 * postConcat, each later matrix is applied after the earlier ones, so a sepia case first removes
 * colour and then tints the grey. Any index not matched by a case, including negative ones, falls
 * to the default matrix.
 */
package com.talrorel.photocollageframes.base.filter.echo;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.talrorel.photocollageframes.base.filter.echo.filters.EchoFilter;

/**
 * The 18 filters of the filter tabs, in tab order.
 */
public class FilterFactory {

    public static EchoFilter create(Context context, int index) {
        // Starts as the identity, so the setSaturation and postConcat calls build on a matrix that
        // leaves colour unchanged.
        ColorMatrix matrix = new ColorMatrix();
        switch (index) {
            case 0: // grey
                matrix.setSaturation(0.0F);
                break;
            case 1: // sepia
                matrix.setSaturation(0.0F);
                // After greyscale all three channels are equal, so the scale tints them; a grey of
                // 200 becomes about (200, 178, 142).
                matrix.postConcat(scale(1.0F, 0.89F, 0.71F));
                break;
            case 2: // warm
                matrix.set(scale(1.15F, 1.0F, 0.8F));
                break;
            case 3: // cool
                matrix.set(scale(0.8F, 1.0F, 1.2F));
                break;
            case 4: // contrast
                matrix.set(contrast(1.5F));
                break;
            case 5: // inverted
                // Each row is out = -in + 255, so 0 becomes 255 and 200 becomes 55, while alpha is
                // kept.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case 6: // brighter
                // Adds 50 to each channel; results past 255 are clamped, so light areas turn flat
                // white.
                matrix.set(offset(50.0F));
                break;
            case 7: // darker
                matrix.set(scale(0.65F, 0.65F, 0.65F));
                break;
            case 8: // saturated
                // A saturation above 1 pushes each channel further from the pixel's grey level.
                matrix.setSaturation(1.8F);
                break;
            case 9: // vintage: faded, yellowed
                matrix.setSaturation(0.5F);
                // Lowering contrast after desaturating pulls the remaining colours toward middle
                // grey before the warm tint is applied.
                matrix.postConcat(contrast(0.8F));
                matrix.postConcat(scale(1.05F, 1.0F, 0.8F));
                break;
            case 10: // faded
                matrix.set(contrast(0.6F));
                break;
            case 11: // rose
                matrix.set(scale(1.2F, 0.9F, 1.0F));
                break;
            case 12: // green
                matrix.set(scale(0.85F, 1.2F, 0.85F));
                break;
            case 13: // purple
                matrix.set(scale(1.1F, 0.8F, 1.2F));
                break;
            case 14: // noir: grey with strong contrast
                matrix.setSaturation(0.0F);
                matrix.postConcat(contrast(1.8F));
                break;
            case 15: // muted colours
                matrix.setSaturation(0.4F);
                break;
            case 16: // red and blue swapped
                // Only the first and third rows swap sources; green and alpha pass through
                // unchanged.
                matrix.set(new float[]{
                        0, 0, 1, 0, 0,
                        0, 1, 0, 0, 0,
                        1, 0, 0, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            default: // 17, hue turned a third of the way: red shows green, green blue, blue red
                // Each output channel takes a different input channel, so the colour wheel turns
                // while the brightness of the channels is only moved around, not changed.
                matrix.set(new float[]{
                        0, 1, 0, 0, 0,
                        0, 0, 1, 0, 0,
                        1, 0, 0, 0, 0,
                        0, 0, 0, 1, 0});
                break;
        }
        return new EchoFilter(matrix);
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1.0F);
        return matrix;
    }

    // Stretches the channels around middle grey (128).
    private static ColorMatrix contrast(float amount) {
        // The shift keeps 128 fixed: with amount 1.5 the shift is -64, so 128 stays 128 and 200
        // becomes 200 * 1.5 - 64 = 236. An amount below 1 gives a positive shift and pulls values
        // toward 128.
        float shift = 128.0F * (1.0F - amount);
        return new ColorMatrix(new float[]{
                amount, 0, 0, 0, shift,
                0, amount, 0, 0, shift,
                0, 0, amount, 0, shift,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix offset(float value) {
        // The offset sits in the fifth column, which ColorMatrix adds after the channel products.
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, value,
                0, 1, 0, 0, value,
                0, 0, 1, 0, value,
                0, 0, 0, 1, 0});
    }
}
