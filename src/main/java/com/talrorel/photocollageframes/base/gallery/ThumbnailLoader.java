/*
 * Fetches the MediaStore mini thumbnail for an image id and rotates it by the given orientation,
 * returning null on any failure.
 */
package com.talrorel.photocollageframes.base.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;

// [기능] 이미지 아이디를 기반으로 썸네일 추출하는 기능을 수행하는 클래스

public class ThumbnailLoader {
	public static Bitmap loadThumbnail(Context context, int id, int orientation) {
		Bitmap bitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Asks the decoder for half the width and height.
		options.inSampleSize = 2;
		
		// A null thumbnail with a non-zero orientation throws inside rotateBitmap and becomes null
		// here.
		try {
			bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, options);
			Bitmap adjustedBitmap = rotateBitmap(bitmap, orientation);
			bitmap = adjustedBitmap != null ? adjustedBitmap : bitmap;
		} catch (Exception e) {
			bitmap = null;
		}
		return bitmap;
	}

	// 기울어진 to 회전
	private static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
		Matrix matrix = new Matrix();
		if (orientation == 90) {
			matrix.postRotate(90);
		} else if (orientation == 180) {
			matrix.postRotate(180);
		} else if (orientation == 270) {
			matrix.postRotate(270);
		}

		if (orientation != 0)
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		else
			return null;
	}
}
