/*
 * Shows photo thumbnails in a grid and decodes each one on a background AsyncTask. loadBitmap puts
 * an AsyncDrawable on the cell's ImageView that shows the placeholder and weakly references the
 * task. A later request for the same view uses that link to find and cancel stale work, and the
 * finished task uses it to check that it still owns the view before setting its bitmap. getView
 * uses each item's path to choose between path-and-count text and a selected-count badge.
 */
package com.talrorel.photocollageframes.base.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrorel.photocollageframes.R;

import java.lang.ref.WeakReference;
import java.util.List;

// 썸네일 그리드 어댑터 : 사진 섬네일
public class ThumbnailGridAdapter extends BaseAdapter {

	private Bitmap placeholder;
	private Context context;

	private LayoutInflater inflater;

	public List<PhotoItem> items;
	private int thumbSize;

	public ThumbnailGridAdapter(Context context, List<PhotoItem> items, int thumbSize) {
		Log.e("MyGridAdapter", "MyGridAdapter");

		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo);

		this.context = context;
		this.thumbSize = thumbSize;
	}

	/**
	 * Returns true when a new task should start, including when no task is attached or the task
	 * was collected. A task for a different position is cancelled. So is one whose position is
	 * still 0, which covers a task that has not reached doInBackground yet and any task for
	 * position 0. Example: a view running position 5, asked again for 5, returns false and keeps
	 * its task; asked for 12, it cancels and returns true.
	 */
	public static boolean cancelPotentialWork(long position, ImageView imageView) {
		boolean cancelWork = true;
		final ThumbnailLoadTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			final long bitmapPosition = bitmapWorkerTask.position;
			if (bitmapPosition == 0 || (bitmapPosition != position)) {
				bitmapWorkerTask.cancel(true);
			} else {
				cancelWork = false;
			}
		}
		return cancelWork;
	}

	private static ThumbnailLoadTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getTask();
			}
		}
		return null;
	}

	public void loadBitmap(int position, ImageView imageView, PhotoItem photo) {
		if (cancelPotentialWork(position, imageView) == false) {
			return;
		}

		// The drawable must be set before execute so that getBitmapWorkerTask, used by
		// cancelPotentialWork and showThumbnail, finds this task on the view.
		final ThumbnailLoadTask task = new ThumbnailLoadTask(imageView, photo);
		final AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(), placeholder, task);
		imageView.setImageDrawable(asyncDrawable);
		task.execute(position);
	}

	class ThumbnailLoadTask extends AsyncTask<Integer, Integer, Bitmap> {
		/**
		 * Weak, so a pending task does not keep a recycled or discarded view alive.
		 */
		private final WeakReference<ImageView> imageViewRef;
		private PhotoItem photo;

		/**
		 * Stays 0 until doInBackground stores the requested position.
		 */
		private long position = 0;

		public ThumbnailLoadTask(ImageView imageView, PhotoItem photo) {
			imageViewRef = new WeakReference<ImageView>(imageView);
			this.photo = photo;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			showThumbnail(bitmap);
		}

		protected Bitmap decodeThumbnail(Integer... params) {
			position = params[0];
			return photo.getThumbnail();
		}

		/**
		 * Leaves the placeholder in place when the task was cancelled, the decode returned null,
		 * the view was collected, or the view now carries another task's drawable.
		 */
		protected void showThumbnail(Bitmap bitmap) {
			if (isCancelled())
				bitmap = null;

			if (bitmap != null) {
				final ImageView imageView = imageViewRef.get();
				final ThumbnailLoadTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
				if (this == bitmapWorkerTask && imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			return decodeThumbnail(params);
		}
	}

	static class AsyncDrawable extends BitmapDrawable {
		/**
		 * Weak, so getTask can return null once the task is gone.
		 */
		private final WeakReference<ThumbnailLoadTask> taskRef;

		public AsyncDrawable(Resources res, Bitmap bitmap, ThumbnailLoadTask bitmapWorkerTask) {
			super(res, bitmap);
			taskRef = new WeakReference<ThumbnailLoadTask>(bitmapWorkerTask);
		}

		public ThumbnailLoadTask getTask() {
			return taskRef.get();
		}
	}

	static class ViewHolder {
		ImageView thumbView;
		TextView pathView;
		TextView countView;
		RelativeLayout mainLayout;
		View textContainer;
		TextView selectedCountView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View rowView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (rowView == null) {
			// thumbSize is applied only when a row is inflated; recycled rows keep the size they
			// were created with.
			rowView = inflater.inflate(R.layout.gallery_grid_item, null);
			holder = new ViewHolder();
			holder.mainLayout = (RelativeLayout) rowView.findViewById(R.id.rMainPhoto);
			holder.mainLayout.getLayoutParams().width = thumbSize;
			holder.mainLayout.getLayoutParams().height = thumbSize;
			holder.pathView = (TextView) rowView.findViewById(R.id.tvPath);
			holder.countView = (TextView) rowView.findViewById(R.id.tvCount);
			holder.thumbView = (ImageView) rowView.findViewById(R.id.imgThumb);
			holder.textContainer = rowView.findViewById(R.id.llTextContainer);
			holder.selectedCountView = (TextView) rowView.findViewById(R.id.tvSelectedItemCount);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		String path = items.get(position).getPath();
		// A non-empty path shows the path and count text and hides the badge. A null or empty path
		// hides the text and shows selectedCount only when it is above 0; for example, 3 shows
		// "3".
		if (path != null && path.length() != 0) {
			if (holder.textContainer.getVisibility() == View.INVISIBLE)
				holder.textContainer.setVisibility(View.VISIBLE);

			holder.pathView.setText(path);
			holder.countView.setText(items.get(position).countLabel);

			if (holder.selectedCountView.getVisibility() == View.VISIBLE)
				holder.selectedCountView.setVisibility(View.INVISIBLE);

		} else {
			if (holder.textContainer.getVisibility() == View.VISIBLE)
				holder.textContainer.setVisibility(View.INVISIBLE);

			if (items.get(position).selectedCount > 0) {
				// 선택한 리스트 표시 기능
				holder.selectedCountView.setText("" + items.get(position).selectedCount);
				if (holder.selectedCountView.getVisibility() == View.INVISIBLE)
					holder.selectedCountView.setVisibility(View.VISIBLE);
			} else if (holder.selectedCountView.getVisibility() == View.VISIBLE)
				holder.selectedCountView.setVisibility(View.INVISIBLE);
		}
		loadBitmap(position, holder.thumbView, items.get(position));
		return rowView;
	}
}
