/*
 * Pages through a list of AdsObject entries, one inflated adapter_image layout per page. Tapping a
 * page's image calls the activity's handleActiveAd or handleInactiveAd with the entry's package
 * name, chosen by isActive. The image URL is passed to imageLoader only when showPath is true;
 * otherwise a null URI is passed. The page view is its own key object, added in createPage and
 * removed in destroyItem.
 */
package com.talrorel.photocollageframes.base.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.b.a.b.c.b;
import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.b.a.b.f.c;
import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.other.BaseActivity;
import com.talrorel.photocollageframes.other.b.AdsObject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
	private com.b.a.b.f.a_2 loadingListener;

	private List<AdsObject> photos;
	private d_2 imageLoader;
	private c_2 displayOptions;

	private BaseActivity activity;

	private boolean showPath;

	public static class ImageFadeListener extends c {
		/**
		 * Static, so a URI recorded by one adapter instance skips the b.a call in every other
		 * instance for the life of the process.
		 */
		static final List<String> shownUris = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void a(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				if (!shownUris.contains(imageUri)) {
					b.a(imageView, 500);
					shownUris.add(imageUri);
				}
			}
		}
	}

	public PhotoPagerAdapter(BaseActivity activity, List<AdsObject> photos, boolean showPath) {
		this.activity = activity;
		this.photos = photos;
		this.showPath = showPath;
		imageLoader = d_2.a();
		displayOptions = new c_2.a_2().a().b().c();
		loadingListener = new ImageFadeListener();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches because instantiateItem returns the page view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	public View createPage(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View imageLayout = inflater.inflate(R.layout.adapter_image, container, false);

		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_display);

		final AdsObject ad = photos.get(position);
		// The ad is captured per page, so the click reads isActive when tapped, not when the page
		// was built.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ad.isActive() == true) {
					activity.handleActiveAd(ad.getPackageName());
				} else {
					activity.handleInactiveAd(ad.getPackageName());
				}
			}
		});

		String uri = null;
		if (showPath) {
			uri = ad.getImageUrl();
		}
		imageLoader.a(uri, imageView, displayOptions, loadingListener);

		container.addView(imageLayout);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
