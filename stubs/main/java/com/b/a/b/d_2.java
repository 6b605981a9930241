// Stand-in for the image loader (com.b.a.b.d_2) under the short names the app calls: a thin
// layer handing on to Universal Image Loader's ImageLoader.
package com.b.a.b;

import android.widget.ImageView;

import com.b.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static final d_2 instance = new d_2();

    // The single instance.
    public static d_2 a() {
        return instance;
    }

    // Set up with a configuration.
    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    // Show the image of a URI (file://, drawable://, http:// ...) in a view.
    public void a(String uri, ImageView imageView, c_2 options, a_2 listener) {
        // Null options throw here, while UIL's loader uses its defaults.
        ImageLoader.getInstance().displayImage(uri, imageView, options.options, listener);
    }
}
