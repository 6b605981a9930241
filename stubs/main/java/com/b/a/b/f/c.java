// Stand-in for the image loader's simple loading listener (com.b.a.b.f.c): Universal Image
// Loader's SimpleImageLoadingListener, whose load-complete call goes to a(...).
package com.b.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class c extends SimpleImageLoadingListener implements a_2 {

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    // Loading complete.
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }
}
