// Stand-in for the image loader's configuration (com.b.a.b.e_2) and its builder (e_2.a_2),
// under the short names the app calls: hands on to Universal Image Loader's
// ImageLoaderConfiguration.
package com.b.a.b;

import android.content.Context;

import com.b.a.b.a.g;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        // Priority of the loading threads.
        public a_2 a(int threadPriority) {
            builder.threadPriority(threadPriority);
            return this;
        }

        // Keep one size of each image in the memory cache.
        public a_2 a() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        // Names of the disk cache files.
        public a_2 a(com.b.a.a.a.b.c fileNames) {
            builder.diskCacheFileNameGenerator(fileNames.generator);
            return this;
        }

        // Display options used when a call gives none.
        public a_2 a(c_2 options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        // Order in which queued loads run.
        public a_2 a(g order) {
            builder.tasksProcessingOrder(order.type);
            return this;
        }

        // Build.
        public e_2 b() {
            return new e_2(builder.build());
        }
    }
}
