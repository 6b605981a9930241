/*
 * Describes one gallery photo: its path, count label and selection state, plus the thumbnail id
 * and orientation used to fetch a rotated thumbnail through ThumbnailLoader.
 */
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
	 * The photo's orientation in degrees, passed on to the thumbnail loader.
	 */
	public    int		orientation;
	public 	  boolean	selected;

	public    int 		selectedCount = 0;

	public PhotoItem(Activity activity, String path, String countLabel, boolean selected, int thumbId, int orientation) {
		this.path = path;
		this.selected = selected;
		this.countLabel = countLabel;
		this.activity = activity;
		this.thumbId = thumbId;
		this.orientation = orientation;
	}

	public String getPath() {
		return path;
	}

	/**
	 * Queries and decodes afresh on every call, with no caching, and returns null when loading
	 * fails.
	 */
	public Bitmap getThumbnail() {
		return ThumbnailLoader.loadThumbnail(activity, thumbId, orientation);
	}
}
