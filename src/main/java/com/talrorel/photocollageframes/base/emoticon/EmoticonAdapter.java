/*
 * Backs a grid of drawable resource ids and shows each one as an ImageView. getItem returns the
 * boxed id, and the item id is just the position. getView reuses a recycled ImageView when the
 * grid passes one in, so setup happens only for newly created views.
 */
package com.talrorel.photocollageframes.base.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * A grid of the given drawables, one ImageView each.
 */
public class EmoticonAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final: setResourceIds swaps in another set, and getCount and getView read whichever
     * array is current.
     */
    private int[] resourceIds;

    public EmoticonAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.resourceIds = drawableIds;
    }

    public void setResourceIds(int[] ids) {
        this.resourceIds = ids;
    }

    @Override
    public int getCount() {
        return resourceIds.length;
    }

    @Override
    public Object getItem(int position) {
        return resourceIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only because this adapter never returns any view type other than
        // ImageView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Full cell width with height from content; with adjustViewBounds the height follows
            // the drawable's aspect ratio.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The padding is 8 raw pixels, not dp, so it looks smaller on denser screens.
            imageView.setPadding(8, 8, 8, 8);
        }
        // Set for every call, recycled or new, so a reused view never shows the previous item's
        // image.
        imageView.setImageResource(resourceIds[position]);
        return imageView;
    }
}
