// Stand-in for com.evernote.android.job.JobCreator (android-job library).
package com.evernote.android.job;

public interface JobCreator {

    /**
     * Returns the job for this tag, or null when the creator does not know the tag.
     */
    Job create(String tag);
}
