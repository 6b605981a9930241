// Stand-in for the image loader's loading listener (com.b.a.b.f.a_2): Universal Image Loader's
// ImageLoadingListener.
package com.b.a.b.f;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a_2 extends ImageLoadingListener {
}
