// Stand-in for com.evernote.android.job.Job (android-job library).
package com.evernote.android.job;

import android.content.Context;

public abstract class Job {

    public enum Result {
        SUCCESS
    }

    /** The run's parameters; the stand-in's jobs read none. */
    public static final class Params {
        Params() {
        }
    }

    /** Set by JobManager before the job runs. */
    Context context;

    protected abstract Result onRunJob(Params params);

    protected final Context getContext() {
        return context;
    }
}
