package com.talrorel.photocollageframes.base.gallery;

import android.app.Activity;
import android.graphics.Bitmap;

// 사진 데이터 모델
public class PhotoItem {
	public    String	countLabel;
	public    String	path;
	public    Activity	activity;

	public 	  int		thumbId;
	/**
	 * This value is passed to the thumbnail loader as the orientation in degrees, not as a pixel
	 * size.
	 */
	public    int		thumbSize;
	public 	  boolean	selected;

	public    int 		selectedCount = 0;

	public PhotoItem(Activity activity, String path, String countLabel, boolean selected, int thumbId, int thumbSize) {
		this.path = path;
		this.selected = selected;
		this.countLabel = countLabel;
		this.activity = activity;
		this.thumbId = thumbId;
		this.thumbSize = thumbSize;
	}

	public String getPath() {
		return path;
	}

	/**
	 * Runs a content resolver query and decode, so call it off the main thread.
	 */
	public Bitmap getThumbnail() {
		return ThumbnailLoader.loadThumbnail(activity, thumbId, thumbSize);
	}
}
