// Stand-in for the image loader's fade-in displayer (com.b.a.b.c.b): Universal Image Loader's
// FadeInBitmapDisplayer under the short names the app calls.
package com.b.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {

    public b(int durationMillis) {
        super(durationMillis);
    }

    // Fade a view in over the given time.
    public static void a(View view, int durationMillis) {
        animate(view, durationMillis);
    }
}
