package com.talrorel.photocollageframes.other.a;

/**
 * The callbacks CallbackAsyncTask calls; where a TaskListener is given, the results go on to it.
 */
public class TaskAdapter {
    private final TaskListener listener;

    /**
     * The listener may be null; the results are then dropped.
     */
    public TaskAdapter(TaskListener listener) {
        this.listener = listener;
    }

    public void onStart() {
    }

    /**
     * Passes the cancelled flag on unchanged.
     */
    public void onCancelledResult(boolean cancelled) {
        if (listener != null)
            listener.onCancelledResult(cancelled);
    }

    public void onFinish() {
        // onStart and onCancelCallback do nothing; only these two calls reach the listener.
        if (listener != null)
            listener.onFinished();
    }

    public void onCancelCallback() {
    }
}
