// Stand-in for com.evernote.android.job.JobManager (android-job library): no scheduling engine;
// a scheduled request runs at once through the registered creators.
package com.evernote.android.job;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class JobManager {

    private static JobManager instance;

    private final Context context;
    private final List<JobCreator> creators = new ArrayList<>();

    private JobManager(Context context) {
        this.context = context;
    }

    /**
     * One manager per process; a later create (a new application) replaces the earlier one.
     */
    public static JobManager create(Context context) {
        instance = new JobManager(context);
        return instance;
    }

    public static JobManager instance() {
        // This is null before create, while the library throws instead.
        return instance;
    }

    public void addJobCreator(JobCreator creator) {
        creators.add(creator);
    }

    /**
     * Runs the request's job now, on the caller's thread: the first creator that knows the tag
     * makes the job.
     */
    public void schedule(JobRequest request) {
        for (JobCreator creator : creators) {
            Job job = creator.create(request.tag);
            if (job != null) {
                job.context = context;
                job.onRunJob(new Job.Params());
                return;
            }
        }
    }
}
