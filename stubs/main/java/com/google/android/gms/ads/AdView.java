// Stand-in for com.google.android.gms.ads.AdView (an ad service, not served here): a plain empty
// view; there is no network, so no ad is loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    // Destroy.
    public void c() {
    }
}
