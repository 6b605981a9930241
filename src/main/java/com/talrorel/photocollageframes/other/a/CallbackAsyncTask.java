/*
 * AsyncTask that runs TaskAdapter callbacks around its lifecycle: onStart for each adapter on the
 * worker thread, and onFinish on the UI thread after success. The callbacks field is set in the
 * background, and the UI-thread hooks loop over it.
 */
package com.talrorel.photocollageframes.other.a;

import android.os.AsyncTask;

public class CallbackAsyncTask extends AsyncTask {
    TaskAdapter[] callbacks = new TaskAdapter[0];

    protected Boolean startCallbacks(TaskAdapter... cb) {
        callbacks = cb;
        for (TaskAdapter c : cb)
            c.onStart();
        return true;
    }

    protected void finishCallbacks(Boolean result) {
        for (TaskAdapter c : callbacks)
            c.onFinish();
    }

    protected void cancelCallbacks(Boolean result) {
        // AsyncTask's onCancelled(Object) calls onCancelled(), so every onCancelCallback runs
        // before any onCancelledResult.
        super.onCancelled(result);
        for (TaskAdapter c : callbacks)
            c.onCancelledResult(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return startCallbacks((TaskAdapter[]) params);
    }

    /**
     * callbacks is still empty if cancellation happens before doInBackground has started.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        for (TaskAdapter c : callbacks)
            c.onCancelCallback();
    }

    @Override
    protected void onCancelled(Object o) {
        cancelCallbacks((Boolean) o);
    }

    @Override
    protected void onPostExecute(Object o) {
        finishCallbacks((Boolean) o);
    }
}
