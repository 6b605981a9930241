// Stand-in for the image loader's display options (com.b.a.b.c_2) and their builder (c_2.a_2),
// under the short names the app calls: hands on to Universal Image Loader's DisplayImageOptions.
package com.b.a.b;

import android.graphics.Bitmap;

import com.b.a.b.a.d;
import com.b.a.b.c.b;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        // Image shown while loading.
        public a_2 a(int imageRes) {
            builder.showImageOnLoading(imageRes);
            return this;
        }

        // Cache in memory.
        public a_2 a() {
            builder.cacheInMemory(true);
            return this;
        }

        public a_2 a(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        // Cache on disk.
        public a_2 b() {
            builder.cacheOnDisk(true);
            return this;
        }

        public a_2 b(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        // Follow the EXIF orientation of a picture.
        public a_2 c(boolean considerExif) {
            builder.considerExifParams(considerExif);
            return this;
        }

        public a_2 a(d scaleType) {
            builder.imageScaleType(scaleType.type);
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        // How a loaded image is put into its view.
        public a_2 a(b displayer) {
            builder.displayer(displayer);
            return this;
        }

        // Build.
        public c_2 c() {
            return new c_2(builder.build());
        }
    }
}
