// Stand-in for com.evernote.android.job.JobRequest (android-job library): schedule() hands the
// request to JobManager, which runs it now.
package com.evernote.android.job;

public final class JobRequest {

    final String tag;

    private JobRequest(String tag) {
        this.tag = tag;
    }

    public void schedule() {
        JobManager.instance().schedule(this);
    }

    public static final class Builder {
        private final String tag;

        public Builder(String tag) {
            this.tag = tag;
        }

        /** Every request of the stand-in starts now. */
        public Builder startNow() {
            return this;
        }

        public JobRequest build() {
            return new JobRequest(tag);
        }
    }
}
