package com.talrorel.photocollageframes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talrorel.photocollageframes.base.CollageActivity;
import com.talrorel.photocollageframes.host.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Shared test support. Create one per test (e.g. in @Before): it serves a new temp folder as the
 * media store, makes the app data folder, and lets AsyncTasks run only through runTasks().
 */
public class TestMedia {
    public final File folder;
    private final PausedExecutorService executor = new PausedExecutorService();

    public TestMedia() throws IOException {
        folder = Files.createTempDirectory("media").toFile();
        // The provider reads this static folder, so the latest TestMedia decides which folder
        // every later query serves.
        MediaStoreProvider.folder = folder;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Background parts of AsyncTasks queue on this executor and run only inside runTasks(), so
        // a test decides when loading happens.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // CollageActivity copies assets to temp files in the app data folder.
        new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName()).mkdirs();
    }

    /**
     * Writes a solid picture album/name.png and returns its media id. Ids follow the sorted order
     * (album, then name), so write the pictures in that order or read ids after writing them all.
     */
    public long picture(String album, String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return picture(album, name, bitmap);
    }

    /** Writes the bitmap as the picture album/name.png and returns its media id. */
    public long picture(String album, String name, Bitmap bitmap) throws IOException {
        File file = new File(folder, album + "/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return MediaStoreProvider.idOf(file);
    }

    /** Taps tab index of a TabLayout (the stand-in's strip is its first child), then runs the main looper. */
    public static void tapTab(View tabLayout, int index) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index).performClick();
        // Idling runs the work the click posted, so its effects are visible when tapTab returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The collage view drawn into a bitmap. Its onDraw leaves a layer open (a device's display
     * list closes it), so the canvas is restored to put that layer on the bitmap.
     */
    public static Bitmap drawCollage(View collageView) {
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collageView.draw(canvas);
        // Restoring to count 1 pops every save and layer back to the canvas's first state, which
        // composites the open layer onto the bitmap.
        canvas.restoreToCount(1);
        return bitmap;
    }

    /** Runs the pending AsyncTasks, background and UI parts, until none is left. */
    public void runTasks() {
        // A task's UI part can start further tasks, so this repeats until the executor's queue is
        // empty.
        do {
            // The first idle lets tasks started from posted main-thread work reach the executor
            // before runAll.
            shadowOf(Looper.getMainLooper()).idle();
            executor.runAll();
            // The second idle delivers the results the background parts posted.
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.hasQueuedTasks());
    }

    /** Starts CollageActivity on the photos as the launcher does; returns it once they are loaded. */
    public CollageActivity startCollage(boolean scrapBook, long... ids) {
        // One orientation per photo, all 0 because a new int array is zero-filled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putExtra("photo_id_list", ids)
                .putExtra("photo_orientation_list", new int[ids.length])
                .putExtra("is_scrap_book", scrapBook);
        // setup() takes the activity through create, start and resume. The photos load in
        // AsyncTasks, so they exist only after runTasks().
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        runTasks();
        return activity;
    }
}
