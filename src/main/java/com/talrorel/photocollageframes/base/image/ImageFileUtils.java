/*
 * Resizes bitmaps and manages files on external storage. scaleToFit only shrinks, taking its
 * target size from computeScaledOptions so proportions hold, while resizeBitmap stretches each
 * axis to an exact size. getAppDirectory builds the app folder path and tries to create the
 * folder, and deletePath hands a path to deleteRecursively.
 */
package com.talrorel.photocollageframes.base.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.base.AppConfig;

import java.io.File;

public class ImageFileUtils {
    private static final int[] actionBarAttrs = new int[] {
            R.attr.actionBarSize,
    };

    /**
     * Scales a bitmap to make sure it fits the specified bounds
     * @param src the source bitmap
     * @param bound the size to scale to
     * @return the resulting bitmap
     */
    public static Bitmap scaleToFit(Bitmap src, int bound) {
        final Matrix matrix = new Matrix();
        if (src.getWidth() > bound || src.getHeight() > bound) {
            final BitmapFactory.Options imageSize = computeScaledOptions(src.getWidth(),
                    src.getHeight(), bound);
            // Ratios come from the rounded target sizes: 4000x3000 with bound 1000 gives scale
            // 0.25, size 1000x750 and a ratio of 0.25 on both axes. Bitmaps already within bound
            // keep the identity matrix, so they are never enlarged.
            final float xRatio = (float) imageSize.outWidth / src.getWidth();
            final float yRatio = (float) imageSize.outHeight / src.getHeight();
            matrix.postScale(xRatio, yRatio);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }



    /**
     * Height comes before width. Each axis scales on its own, so 200x100 resized to height 50 and
     * width 50 uses factors 0.25 and 0.5. A null source returns null.
     */
    public static Bitmap resizeBitmap(Bitmap srcBitmap, int newHeight, int newWidth) {
        Bitmap destBitmap = null;
        if (srcBitmap != null) {
            int width = srcBitmap.getWidth();
            int height = srcBitmap.getHeight();
            // create a matrix for the manipulation
            Matrix matrix = new Matrix();
            // resize the bit map
            matrix.postScale((float) newWidth / width, (float) newHeight / height);
            destBitmap =
                    Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, false);
        }
        return destBitmap;
    }

    /**
     * Only outWidth and outHeight are filled. The longer side maps to bound and the other keeps
     * its proportion. Adding 0.5 before truncation rounds half up.
     */
    private static BitmapFactory.Options computeScaledOptions(int width, int height, int bound) {
        final BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        float scale = 1.0f;
        if (width > height) {
            scale = (float) bound / width;
        } else if (height > width) {
            // Scale given maximum height
            scale = (float) bound / height;
        } else {
            // Square image. Scale given width.
            scale = (float) bound / width;
        }
        scaledOptions.outWidth = (int) (width * scale + 0.5f);
        scaledOptions.outHeight = (int) (height * scale + 0.5f);
        return scaledOptions;
    }

    public static String getAppDirectory(){
        // The folder string is appended with no separator added, and mkdir creates only the last
        // segment.
        File f = new File(Environment.getExternalStorageDirectory() + AppConfig.appFolder);
        if (!f.exists()) { f.mkdir();
        }
        return Environment.getExternalStorageDirectory() + AppConfig.appFolder;
    }

    /**
     * Children go first because File.delete only removes empty directories. Missing or unwritable
     * entries are skipped along with their contents, and delete results are ignored.
     */
    public static void deleteRecursively(File f) {
        if (f != null){
            if (f.canWrite() && f.exists()) {
                if (f.isDirectory()) {
                    File[] files = f.listFiles();
                    if (files != null) {
                        for (File child : files) {
                            deleteRecursively(child);
                        }
                    }
                }
                f.delete();
            }
        }
    }

    public static void deletePath(String path) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(path)) {
            File dirpath = new File(path);
            deleteRecursively(dirpath);
        }
    }

}
