/*
 * Receives the finish and cancel-state events forwarded by BaseActivity.startTask.
 */
package com.talrorel.photocollageframes.other.a;

public interface TaskListener {
        void onFinished();
        void onCancelledResult(boolean cancelled);
}
