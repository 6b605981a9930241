package com.talrorel.photocollageframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talrorel.photocollageframes.base.CollageActivity;
import com.talrorel.photocollageframes.base.MainActivity;
import com.talrorel.photocollageframes.base.gallery.PhotoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private TestMedia media;
    private long red, green, blue;

    @Before
    public void setUp() throws Exception {
        media = new TestMedia();
        red = media.picture("Holiday", "a", 120, 80, 0xFFDD2222);
        green = media.picture("Holiday", "b", 120, 80, 0xFF22AA44);
        blue = media.picture("Pets", "c", 80, 120, 0xFF2244DD);
    }

    private MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        media.runTasks();
        return activity;
    }

    private void tap(MainActivity activity, int position) {
        shadowOf((GridView) activity.findViewById(R.id.gvMain)).performItemClick(position);
        media.runTasks();
    }

    private PhotoItem item(MainActivity activity, int position) {
        return (PhotoItem) ((GridView) activity.findViewById(R.id.gvMain)).getAdapter().getItem(position);
    }

    @Test
    public void asksForStorageThenShowsAlbumsWithCounts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(222, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(222, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        media.runTasks();

        GridView grid = (GridView) activity.findViewById(R.id.gvMain);
        assertEquals(2, grid.getCount());
        assertEquals("Holiday", ((TextView) grid.getChildAt(0).findViewById(R.id.tvPath)).getText().toString());
        assertEquals(activity.getString(R.string.strPhotoCount, 2), ((TextView) grid.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        assertEquals("Pets", item(activity, 1).path);
    }

    @Test
    public void refusedStorageShowsBaseActivityMessage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onRequestPermissionsResult(222, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        media.runTasks();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.request_permission_storage), shadowOf(dialog).getMessage().toString());
        assertEquals(0, ((GridView) activity.findViewById(R.id.gvMain)).getCount());
    }

    @Test
    public void pickedPhotosOpenCollageInOrder() {
        MainActivity activity = start();
        tap(activity, 0);
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 0);
        assertEquals(2, item(activity, 0).selectedCount);
        View badge = ((GridView) activity.findViewById(R.id.gvMain)).getChildAt(0).findViewById(R.id.tvSelectedItemCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", ((TextView) badge).getText().toString());
        activity.onBackPressed();
        tap(activity, 1);
        tap(activity, 0);

        activity.findViewById(R.id.btnCollage).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new long[]{red, green, red, blue}, intent.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[4], intent.getIntArrayExtra("photo_orientation_list"));
        assertFalse(intent.getBooleanExtra("is_scrap_book", true));
    }

    @Test
    public void scrapbookButtonOpensScrapbook() {
        MainActivity activity = start();
        tap(activity, 1);
        tap(activity, 0);
        activity.findViewById(R.id.btnScrapbook).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new long[]{blue}, intent.getLongArrayExtra("photo_id_list"));
        assertTrue(intent.getBooleanExtra("is_scrap_book", false));
    }

    @Test
    public void nothingPickedSaysSoAndStartsNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnCollage).performClick();
        assertEquals(activity.getString(R.string.strPickPhotos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tenthPickIsRefusedAndBackReturnsToAlbums() {
        MainActivity activity = start();
        tap(activity, 0);
        for (int i = 0; i < 10; i++)
            tap(activity, 1);
        assertEquals(9, item(activity, 1).selectedCount);
        assertEquals(activity.getString(R.string.strMaxPhotos), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertEquals("Holiday", item(activity, 0).path);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
