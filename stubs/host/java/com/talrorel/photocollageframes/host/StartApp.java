// Stands in for a device starting the app (the README's start command; not a test): serves the
// pictures of the folder named by -Dpictures (one sub-folder per album) as the media store,
// launches the launcher with the storage permission granted, lets its thumbnails load and writes
// a screenshot of the screen to the PNG named by -Dscreenshot.
//   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dpictures=/abs/folder -Dscreenshot=/abs/out.png
package com.talrorel.photocollageframes.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talrorel.photocollageframes.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MediaStoreProvider.folder = new File(System.getProperty("pictures")).getAbsoluteFile();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Unlike on a device, AsyncTask work sent to this executor waits until runAll is called,
        // so the app advances only in the loop below.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The thumbnail loads run on the AsyncTask executor, their results on the main looper.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.hasQueuedTasks());

        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File out = new File(System.getProperty("screenshot")).getAbsoluteFile();
        try (FileOutputStream output = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Screenshot " + shot.getWidth() + "x" + shot.getHeight() + " written to " + out);
    }
}
