package com.talrorel.photocollageframes.base.frame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.talrorel.photocollageframes.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FrameGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int itemSize;

	private d_2 imageLoader = d_2.a();
	private com.b.a.b.f.a_2 loadingListener;
	private c_2 displayOptions;

	/**
	 * One instance serves every cell, so loadedUris collects URIs from all cells in a synchronized
	 * list and is never cleared.
	 */
	private class FadeInListener extends com.b.a.b.f.c {
		final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void a(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				if (!loadedUris.contains(imageUri)) {
					com.b.a.b.c.b.a(imageView, 500);
					loadedUris.add(imageUri);
				}

				// Hides the spinner in this image's row.
				((View) view.getParent()).findViewById(R.id.progressBar).setVisibility(View.GONE);
			}
		}
	}

	private int[] resourceIds;

	/**
	 * Replaces the backing array and returns this so calls can be chained; getCount, getItem and
	 * getView read the new array on their next call.
	 */
	public FrameGridAdapter setResourceIds(int[] ids) {
		this.resourceIds = ids;
		return this;
	}

	public FrameGridAdapter(Activity activity, int[] ids, int itemSize) {
		this.resourceIds = ids;
		inflater = LayoutInflater.from(activity);
		this.itemSize = itemSize;

		displayOptions = new c_2.a_2().a(R.drawable.app_icon).a().b().c(true).c();

		loadingListener = new FadeInListener();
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
		// Every position reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResourceViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.resource_item, parent, false);
			holder = new ResourceViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ResourceViewHolder) convertView.getTag();
		}

		// Size of each frame item
		RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A fresh params object on each call forces the square size even on recycled views.
		itemParams.height = itemSize;
		itemParams.width = itemSize;
		itemParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		holder.imageView.setLayoutParams(itemParams);
		holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageLoader.a("drawable://" + resourceIds[position], holder.imageView, displayOptions, loadingListener);
		return convertView;
	}

	private class ResourceViewHolder {
		ImageView imageView;

		public ResourceViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.image_display);
		}
	}
}
