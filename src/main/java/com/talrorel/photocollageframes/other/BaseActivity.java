/*
 * Base FragmentActivity with helpers shared by screens: dp conversion, toasts, media scans, store
 * links and messages for denied permissions. startTask runs a CallbackAsyncTask whose single
 * TaskAdapter forwards start and finish events to a TaskListener, and keeps the newest task in
 * imageTask. onCreate fills imageTask and toolbarHeightPx, so subclasses get them only after
 * calling super.onCreate.
 */
package com.talrorel.photocollageframes.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.other.a.CallbackAsyncTask;
import com.talrorel.photocollageframes.other.a.TaskAdapter;
import com.talrorel.photocollageframes.other.a.TaskListener;

public class BaseActivity extends FragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public int toolbarHeightPx;
    public final int smallSize = 100;
    public final int largeSize = 200;
    /**
     * Handler's no-argument constructor binds to the Looper of the creating thread, here the main
     * thread. UiHandler adds nothing beyond the base handling.
     */
    final Handler uiHandler = new UiHandler();
    public CallbackAsyncTask imageTask;
    private AdView adView;



    /**
     * Rounds up: density 2.625 and 10 dp give 26.25, which is returned as 27. toolbarHeightPx
     * truncates instead.
     */
    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) Math.ceil(scale * dpValue);
    }

    public void startTask(final TaskListener listener) {
        final CallbackAsyncTask task = new CallbackAsyncTask();
        // Stored before execute, so imageTask always refers to the newest task.
        imageTask = task;
        // The array's runtime type is TaskAdapter[], which lets CallbackAsyncTask.doInBackground
        // cast its params back. onStart runs on the worker thread, so the listener's
        // onCancelledResult is called off the UI thread with the cancel flag at that moment.
        // onFinish runs from onPostExecute on the UI thread and is skipped when the task is
        // cancelled.
        task.execute(new TaskAdapter[]{new TaskAdapter(null) {
            @Override
            public void onStart() {
                super.onStart();
                listener.onCancelledResult(task.isCancelled());
            }

            @Override
            public void onCancelledResult(boolean cancelled) {
                super.onCancelledResult(cancelled);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                listener.onFinished();
            }

            @Override
            public void onCancelCallback() {
                super.onCancelCallback();
            }
        }});
    }

    class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public void scanFile(String file) {
        // Passes one path with no MIME type and no completion callback, using the application
        // context.
        MediaScannerConnection.scanFile(
                getApplicationContext(),
                new String[] { file },
                null,
                null);
    }

    /**
     * Opens the advertised app's page in the store.
     */
    public void handleActiveAd(String packageName) {
        // The package name is appended to playStoreUrl. startActivity throws
        // ActivityNotFoundException if nothing can open the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrl + packageName)));
    }

    /**
     * An inactive ad leads to the same store page.
     */
    public void handleInactiveAd(String packageName) {
        handleActiveAd(packageName);
    }

    public void showToast(String msg){
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageTask = new CallbackAsyncTask();
       // 55 dp in pixels, truncated: density 2.0 gives 110.
       toolbarHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                55, getResources().getDisplayMetrics());

    }

    @Override
    protected void onDestroy() {
        if (adView != null)
            adView.c();
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 111) {
            // Success needs exactly one granted result. An empty array from an interrupted request
            // shows the message, and so does any multi-permission request, even when every
            // permission was granted.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // getFragmentManager, not the support manager, matches MessageDialog's
                // android.app.DialogFragment base.
                MessageDialog.newInstance(getString(R.string.request_permission_camera))
                        .show(getFragmentManager(), "dialog");
            }
        } else if (requestCode == 222) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                MessageDialog.newInstance(getString(R.string.request_permission_storage))
                        .show(getFragmentManager(), "dialog");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static class MessageDialog extends DialogFragment {

        /**
         * The message goes into the arguments bundle under the key that onCreateDialog reads, so
         * it survives the dialog being recreated.
         */
        public static MessageDialog newInstance(final String message) {
            final MessageDialog dialog = new MessageDialog();
            final Bundle args = new Bundle();
            args.putString("message", message);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            final Activity activity = getActivity();
            return new AlertDialog.Builder(activity).setMessage(getArguments().getString("message"))
                    .setPositiveButton(android.R.string.ok, new DismissListener()).create();
        }

        class DismissListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // DismissListener is an inner class, so it reaches the enclosing dialog through
                // MessageDialog.this.
                MessageDialog.this.dismiss();
            }


        }
    }


}
