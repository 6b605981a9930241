/*
 * Drives the album launcher under Robolectric over three one-colour test pictures in two albums:
 * the storage permission request and its refusal, picking photos inside albums, opening a collage
 * or scrapbook, the pick limit and back navigation. Each test builds the activity, taps grid items
 * through the shadow GridView and calls media.runTasks after each step, so queued work finishes
 * before anything is asserted. openCollage then builds the CollageActivity from the intent the
 * launcher started and reads the centre pixel of each cell, which shows which photos arrived and
 * in what order.
 */
package com.talrorel.photocollageframes.base;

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
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.TestMedia;
import com.talrorel.photocollageframes.base.collage.PhotoCell;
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
    /**
     * Opaque ARGB colours, one per test picture, so a single centre pixel is enough to tell the
     * photos apart.
     */
    private static final int RED = 0xFFDD2222, GREEN = 0xFF22AA44, BLUE = 0xFF2244DD;
    private TestMedia media;

    @Before
    public void setUp() throws Exception {
        media = new TestMedia();
        // Holiday gets two landscape pictures and Pets one portrait picture; the grid lists
        // Holiday first, then Pets.
        media.picture("Holiday", "a", 120, 80, RED);
        media.picture("Holiday", "b", 120, 80, GREEN);
        media.picture("Pets", "c", 80, 120, BLUE);
    }

    private MainActivity start() {
        // Tests that use start get the permission before setup; the first two tests leave it
        // ungranted and answer the request by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        media.runTasks();
        return activity;
    }

    private void tap(MainActivity activity, int position) {
        shadowOf((GridView) activity.findViewById(R.id.gvMain)).performItemClick(position);
        // The tap may start loading work (opening an album shows its photos), so tasks are run
        // before the next tap or assertion.
        media.runTasks();
    }

    private PhotoItem item(MainActivity activity, int position) {
        // Reads whatever the grid currently lists: albums at the top level, photos once an album
        // is open.
        return (PhotoItem) ((GridView) activity.findViewById(R.id.gvMain)).getAdapter().getItem(position);
    }

    // Opens the activity the launcher started; returns the centre colours of its cells.
    private int[] openCollage(MainActivity activity, boolean scrapBook) {
        // getNextStartedActivity hands out each started intent once, so this reads the one intent
        // the last button click started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        media.runTasks();
        // A scrapbook has no layout templates to choose.
        assertEquals(scrapBook, collage.findViewById(R.id.tabsStyle).getVisibility() != View.VISIBLE);
        // Cells of the first layout of the CollageView, the first child of rlMainMirror, in the
        // order the collage filled them.
        PhotoCell[] cells = ((CollageActivity.CollageView) ((ViewGroup) collage.findViewById(R.id.rlMainMirror)).getChildAt(0)).layouts.get(0).cells;
        int[] colours = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            Bitmap b = cells[i].getBitmap();
            // The test pictures are one colour each, so the centre pixel of a cell's bitmap names
            // its photo even if the bitmap is scaled or cropped.
            colours[i] = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        }
        return colours;
    }

    @Test
    public void asksForStorageThenShowsAlbumsWithCounts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a granted permission, setup requests storage with request code 222, and the same
        // code is used below to answer it.
        assertEquals(222, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(222, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        media.runTasks();

        GridView grid = (GridView) activity.findViewById(R.id.gvMain);
        // Two entries for three pictures: one per album, not one per picture.
        assertEquals(2, grid.getCount());
        assertEquals("Holiday", ((TextView) grid.getChildAt(0).findViewById(R.id.tvPath)).getText().toString());
        assertEquals(activity.getString(R.string.strPhotoCount, 2), ((TextView) grid.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());
        // The second album is read through the adapter item, whose path holds the album name.
        assertEquals("Pets", item(activity, 1).path);
    }

    @Test
    public void refusedStorageShowsBaseActivityMessage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onRequestPermissionsResult(222, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        media.runTasks();

        // On refusal the message comes in an alert dialog and the grid stays empty.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.request_permission_storage), shadowOf(dialog).getMessage().toString());
        assertEquals(0, ((GridView) activity.findViewById(R.id.gvMain)).getCount());
    }

    @Test
    public void pickedPhotosOpenCollageInOrder() {
        MainActivity activity = start();
        // Trace: tap 0 opens Holiday; taps 0, 1, 0 pick red, green and red again; back returns to
        // albums; tap 1 opens Pets and tap 0 picks blue, so the collage gets RED, GREEN, RED,
        // BLUE.
        tap(activity, 0);
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 0);
        // A photo picked twice counts twice, and its badge shows that count.
        assertEquals(2, item(activity, 0).selectedCount);
        View badge = ((GridView) activity.findViewById(R.id.gvMain)).getChildAt(0).findViewById(R.id.tvSelectedItemCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", ((TextView) badge).getText().toString());
        // Back leaves the album but keeps the picks already made.
        activity.onBackPressed();
        tap(activity, 1);
        tap(activity, 0);

        activity.findViewById(R.id.btnCollage).performClick();
        assertArrayEquals(new int[]{RED, GREEN, RED, BLUE}, openCollage(activity, false));
    }

    @Test
    public void scrapbookButtonOpensScrapbook() {
        MainActivity activity = start();
        // Opens Pets and picks its only photo, blue.
        tap(activity, 1);
        tap(activity, 0);
        activity.findViewById(R.id.btnScrapbook).performClick();
        // true because the scrapbook hides the style tabs.
        assertArrayEquals(new int[]{BLUE}, openCollage(activity, true));
    }

    @Test
    public void nothingPickedSaysSoAndStartsNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnCollage).performClick();
        // With no picks, the collage button only shows a toast.
        assertEquals(activity.getString(R.string.strPickPhotos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tenthPickIsRefusedAndBackReturnsToAlbums() {
        MainActivity activity = start();
        // Opens Holiday, then taps the green photo ten times: nine picks are counted and the tenth
        // shows the strMaxPhotos toast.
        tap(activity, 0);
        for (int i = 0; i < 10; i++)
            tap(activity, 1);
        assertEquals(9, item(activity, 1).selectedCount);
        assertEquals(activity.getString(R.string.strMaxPhotos), ShadowToast.getTextOfLatestToast());

        // The first back returns to the album list without finishing; the second back finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("Holiday", item(activity, 0).path);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
