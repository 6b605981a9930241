package com.talrorel.photocollageframes.base.collage;

import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap sizes the app may afford, photo decoding, and the angle helper of the touch code.
 */
public class ImageUtils {

    /**
     * The largest side of the exported collage: an ARGB_8888 square of that side takes at most an
     * eighth of the app's memory class, and never more than cap.
     */
    public static int maxSize(Context context, float cap) {
        // With a 256 MB class: 268,435,456 bytes / 8 / 4 bytes per pixel = 8,388,608 pixels, a
        // side of 2896.
        return (int) Math.min(cap, Math.sqrt(memoryBytes(context) / 8.0D / 4.0D));
    }

    /**
     * The largest side of each of photoCount loaded photos: all of them together take at most a
     * quarter of the memory class, so the side shrinks as the count grows; never more than cap.
     */
    public static int maxSize(Context context, int photoCount, float cap) {
        // With 256 MB and 4 photos: 268,435,456 / 4 / 4 / 4 = 4,194,304 pixels, a side of 2048. A
        // count of 0 is taken as 1.
        return (int) Math.min(cap, Math.sqrt(memoryBytes(context) / 4.0D / 4.0D / Math.max(photoCount, 1)));
    }

    private static double memoryBytes(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getMemoryClass() * 1024.0D * 1024.0D;
    }

    /**
     * A picture file, turned by its EXIF orientation, its longer side at most maxSize (half of it
     * for the scrapbook, whose photos start at about half the page); null when it can't be read.
     */
    public static Bitmap decodePath(String path, int maxSize, boolean isScrapBook) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds pass: only outWidth and outHeight are filled, no pixels are allocated.
        BitmapFactory.decodeFile(path, options);
        int size = targetSize(maxSize, isScrapBook);
        options.inSampleSize = sampleSize(options, size);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // no EXIF: the picture is taken as it is
        }
        // A failed decode gives null, which scaleAndTurn passes through.
        return scaleAndTurn(bitmap, size, degrees);
    }

    /**
     * A MediaStore image read through the ContentResolver, turned by orientation (degrees, as
     * the store keeps it), its longer side at most maxSize (half for the scrapbook); null when it
     * can't be read.
     */
    public static Bitmap decodePhoto(Context context, long mediaId, int orientation, int maxSize, boolean isScrapBook) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
        int size = targetSize(maxSize, isScrapBook);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each pass opens its own stream, as the bounds pass consumes the first. A null stream
            // or any read error ends in the catch.
            InputStream input = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(input, null, options);
            input.close();
            options.inSampleSize = sampleSize(options, size);
            options.inJustDecodeBounds = false;
            input = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
            return scaleAndTurn(bitmap, size, orientation);
        } catch (Exception e) {
            // a missing or unreadable image
            return null;
        }
    }

    private static int targetSize(int maxSize, boolean isScrapBook) {
        // At least 1: a size of 0 would keep the sample loop below from ever ending.
        return Math.max(isScrapBook ? maxSize / 2 : maxSize, 1);
    }

    // The largest power of two that keeps the longer side at or above size.
    private static int sampleSize(BitmapFactory.Options options, int size) {
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Longer side 4000, size 1000: 2000 and 1000 still reach 1000, 500 doesn't, so the sample
        // is 4.
        while (longer / (sample * 2) >= size) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleAndTurn(Bitmap bitmap, int size, int degrees) {
        if (bitmap == null) {
            return null;
        }
        // Only ever shrinks; a bitmap already within size keeps its pixels.
        float scale = Math.min(1.0F, (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale == 1.0F && degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the source itself, which must then stay alive.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The angle in degrees of the line from the pivot to the point, clockwise on screen from the
     * x axis, in -180..180.
     */
    public static float angleBetween(float x, float y, float pivotX, float pivotY) {
        return (float) Math.toDegrees(Math.atan2(y - pivotY, x - pivotX));
    }
}
