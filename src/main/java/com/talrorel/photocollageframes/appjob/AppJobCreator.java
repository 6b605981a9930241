package com.talrorel.photocollageframes.appjob;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Maps job tags to jobs for the job manager; the reminder tag is the only one known here.
 */
public class AppJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        // Null tells the job manager that this creator does not know the tag.
        if (ReminderJob.TAG.equals(tag)) {
            return new ReminderJob();
        }
        return null;
    }
}
