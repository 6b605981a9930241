/*
 * Posts one reminder notification each time the job manager runs this job, which it creates
 * through AppJobCreator when the tag matches. The notification carries the app name and reminder
 * text, opens MainActivity when tapped, and dismisses itself on that tap.
 */
package com.talrorel.photocollageframes.appjob;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evernote.android.job.Job;
import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.base.MainActivity;

public class ReminderJob extends Job {

    /**
     * AppJobCreator matches this tag and AlarmReceiver schedules jobs under it, so all three must
     * keep the same string.
     */
    public static final String TAG = "reminder_job";
    static final String CHANNEL_ID = "reminder";
    /**
     * A fixed id means a new reminder replaces any one still showing instead of stacking beside
     * it.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    protected Result onRunJob(Params params) {
        Context context = getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A tap on the notification opens the launcher; started from outside an activity, so it
        // needs a new task.
        Intent launchIntent = new Intent(context, MainActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with the same intent makes every run reuse one PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // From Android O a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every job, and asking again for an existing channel id keeps that
            // channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
        // SUCCESS ends the run; the next reminder comes only from a new schedule.
        return Result.SUCCESS;
    }
}
