/*
 * Lists the device's photo albums from MediaStore in one thumbnail grid, then the photos of a
 * tapped album, where taps pick photos. Both buttons send the picked photo ids and orientations to
 * CollageActivity, with a flag telling whether the scrapbook button was used. The grid always
 * shows items, which showAlbums and the album tap refill in place. openAlbum decides whether a tap
 * opens an album or picks a photo, and Back leaves an open album for the album list.
 */
package com.talrorel.photocollageframes.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.base.gallery.AlbumData;
import com.talrorel.photocollageframes.base.gallery.PhotoItem;
import com.talrorel.photocollageframes.base.gallery.ThumbnailGridAdapter;
import com.talrorel.photocollageframes.other.BaseActivity;

import java.util.ArrayList;
import java.util.List;

// 시작 화면 : 앨범 목록, 사진 선택, 콜라주 / 스크랩북 시작
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * The cap on picks; a further tap shows a toast instead.
     */
    private static final int maxPhotos = 9;
    /**
     * An album is made only when its first photo row is read, so every album has at least one
     * photo and showAlbums may read photos.get(0).
     */
    private final List<AlbumData> albums = new ArrayList<AlbumData>();
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<PhotoItem> items = new ArrayList<PhotoItem>();
    /**
     * Kept in pick order with repeats, and not cleared when Back returns to the albums, so picks
     * from several albums add up.
     */
    private final List<PhotoItem> picked = new ArrayList<PhotoItem>();
    private ThumbnailGridAdapter adapter;
    /**
     * The album whose photos are shown, null while the albums are shown.
     */
    private AlbumData openAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GridView grid = (GridView) findViewById(R.id.gvMain);
        // Thumbnails are a third of the screen width; for example, 1080 px gives 360 px cells.
        adapter = new ThumbnailGridAdapter(this, items, getResources().getDisplayMetrics().widthPixels / 3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        findViewById(R.id.btnCollage).setOnClickListener(this);
        findViewById(R.id.btnScrapbook).setOnClickListener(this);
        // Albums load only with storage permission. Otherwise the permission is asked for with
        // code 222 and loading resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial leaves the grid empty, and nothing asks again.
        if (requestCode == 222 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        }
    }

    // 이미지 버킷별로 앨범을 모은다
    private void loadAlbums() {
        // The loop below reads columns 0, 2, 3 and 4 by index, so this order must stay.
        String[] projection = {"_id", "_data", "bucket_id", "bucket_display_name", "orientation"};
        // Sorting by bucket name gives the albums list, built in the order buckets are first seen,
        // name order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "bucket_display_name");
        if (cursor == null)
            return;
        while (cursor.moveToNext()) {
            int bucketId = cursor.getInt(2);
            AlbumData album = null;
            // Each row searches the albums read so far for its bucket.
            for (AlbumData a : albums) {
                if (a.folderId == bucketId)
                    album = a;
            }
            if (album == null) {
                album = new AlbumData();
                album.folderId = bucketId;
                album.folderName = cursor.getString(3);
                album.photos = new ArrayList<PhotoItem>();
                albums.add(album);
            }
            album.photoCount++;
            // Column 0 is the media id and column 4 the orientation in degrees.
            album.photos.add(new PhotoItem(this, null, null, false, cursor.getInt(0), cursor.getInt(4)));
        }
        cursor.close();
        showAlbums();
    }

    private void showAlbums() {
        // Null puts onItemClick back into album mode.
        openAlbum = null;
        items.clear();
        for (AlbumData album : albums) {
            // The album's first photo is its thumbnail.
            items.add(new PhotoItem(this, album.folderName, getString(R.string.strPhotoCount, album.photoCount), false, album.photos.get(0).thumbId, album.photos.get(0).orientation));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (openAlbum == null) {
            // In album mode items mirrors albums in the same order, so the position indexes albums
            // directly.
            openAlbum = albums.get(position);
            items.clear();
            items.addAll(openAlbum.photos);
        } else if (picked.size() >= maxPhotos) {
            showToast(getString(R.string.strMaxPhotos));
        } else {
            // A photo may be picked again; its badge counts the picks.
            PhotoItem photo = items.get(position);
            photo.selectedCount++;
            picked.add(photo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (picked.isEmpty()) {
            showToast(getString(R.string.strPickPhotos));
            return;
        }
        // Parallel arrays in pick order; picking A twice then B gives ids [A, A, B].
        long[] ids = new long[picked.size()];
        int[] orientations = new int[picked.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = picked.get(i).thumbId;
            orientations[i] = picked.get(i).orientation;
        }
        Intent intent = new Intent(this, CollageActivity.class);
        intent.putExtra("photo_id_list", ids);
        intent.putExtra("photo_orientation_list", orientations);
        // Both buttons share this handler, and only the view id sets the flag.
        intent.putExtra("is_scrap_book", v.getId() == R.id.btnScrapbook);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (openAlbum != null) {
            showAlbums();
        } else {
            super.onBackPressed();
        }
    }
}
