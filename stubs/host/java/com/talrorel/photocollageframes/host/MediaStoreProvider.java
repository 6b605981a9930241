// Stand-in for the device's media store (the MediaStore content provider, authority "media"):
// serves the pictures of one folder. Each sub-folder is a bucket (album); ids are 1..n in sorted
// order (sub-folder, then file name). Rows hold _id, _data, bucket_id, bucket_display_name and
// orientation (always 0); a selection "column = ?" and a row id in the uri narrow the rows, the
// sort order is not applied. openFile gives a picture's bytes, which also serves
// ContentResolver.openInputStream and loadThumbnail (MediaStore.Images.Thumbnails.getThumbnail).
// Set up with: MediaStoreProvider.folder = dir; Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
package com.talrorel.photocollageframes.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    public static File folder;

    private static final String[] COLUMNS = {"_id", "_data", "bucket_id", "bucket_display_name", "orientation"};

    /** The pictures in id order: index 0 has id 1. */
    public static List<File> pictures() {
        List<File> files = new ArrayList<File>();
        File[] buckets = folder.listFiles(File::isDirectory);
        Arrays.sort(buckets);
        for (File bucket : buckets) {
            File[] images = bucket.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g|webp|gif|bmp)"));
            Arrays.sort(images);
            files.addAll(Arrays.asList(images));
        }
        return files;
    }

    public static long idOf(File picture) {
        return pictures().indexOf(picture) + 1;
    }

    private static File pictureOf(Uri uri) throws FileNotFoundException {
        List<File> files = pictures();
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > files.size())
            throw new FileNotFoundException(uri.toString());
        return files.get((int) id - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        String uriId = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
        String whereColumn = selection != null ? selection.replaceAll("\\s*=\\s*\\?\\s*$", "").trim() : null;
        List<File> files = pictures();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            File bucket = file.getParentFile();
            List<Object> all = Arrays.asList((Object) (long) (i + 1), file.getAbsolutePath(),
                    bucket.getAbsolutePath().toLowerCase().hashCode(), bucket.getName(), 0);
            if (uriId != null && !uriId.equals(String.valueOf(i + 1)))
                continue;
            if (whereColumn != null && !String.valueOf(all.get(Arrays.asList(COLUMNS).indexOf(whereColumn))).equals(selectionArgs[0]))
                continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++)
                row[c] = all.get(Arrays.asList(COLUMNS).indexOf(columns[c]));
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return URLConnection.guessContentTypeFromName(pictureOf(uri).getName());
        } catch (Exception e) {
            return "vnd.android.cursor.dir/image";
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(pictureOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is added and null is returned, unlike the platform's media store, which stores a
        // row and returns its uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes and updates change nothing and report 0 rows, where the platform's media store
        // changes the matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
