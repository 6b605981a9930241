package com.talrorel.photocollageframes.appjob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.JobRequest;

/**
 * Does no work in onReceive itself; it only queues the reminder job, which startNow lets run at
 * once.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The alarm set by AppDataApplication lands here; the job manager runs the reminder
        // through the creators the application registered.
        new JobRequest.Builder(ReminderJob.TAG).startNow().build().schedule();
    }
}
