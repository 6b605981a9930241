package com.talrorel.photocollageframes.base.filter.echo.libs;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrorel.photocollageframes.base.filter.echo.filters.EchoFilter;

/**
 * Shows an image through its current filter. The filter runs on the CPU, so the view works
 * without OpenGL.
 */
public class GPUImageView extends FrameLayout {

    private ImageView imageView;
    private Bitmap image;
    private EchoFilter filter;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // FIT_CENTER keeps the bitmap's aspect ratio and leaves bands at the sides or top and
        // bottom.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        // Every call runs the filter again, so with a filter set each image costs one new bitmap.
        imageView.setImageBitmap(getFilteredBitmap());
    }

    public void setFilter(EchoFilter filter) {
        this.filter = filter;
        // Without an image there is nothing to filter yet; the next setImage applies this filter.
        if (image != null) {
            imageView.setImageBitmap(getFilteredBitmap());
        }
    }

    /**
     * The image through the current filter, at the image's size; the image itself without one.
     */
    public Bitmap getFilteredBitmap() {
        // With a filter set, each call builds a new bitmap, so callers get a fresh result every
        // time.
        return filter == null ? image : filter.apply(image);
    }
}
