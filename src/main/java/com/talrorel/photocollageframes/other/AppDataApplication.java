/*
 * Application subclass that sets up process-wide services before any activity runs.
 * attachBaseContext installs MultiDex first so that classes from secondary dex files can load.
 * onCreate then runs initImageLoader, registers a job creator with JobManager, and schedules a
 * one-shot broadcast to AlarmReceiver.
 */
package com.talrorel.photocollageframes.other;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.b.a.a.a.b.c;
import com.b.a.b.a.d;
import com.b.a.b.a.g;
import com.b.a.b.c.b;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.evernote.android.job.JobManager;
import com.talrorel.photocollageframes.appjob.AlarmReceiver;
import com.talrorel.photocollageframes.appjob.AppJobCreator;

public class AppDataApplication extends Application {

    private boolean initialized = false;
    String adNetwork = "AD_NETWORK";


    /**
     * Public and static so it can take any Context; onCreate passes the application context.
     */
    public static void initImageLoader(Context context) {

        d_2.a().a(new e_2.a_2(context)
                .a(3)
                .a()
                .a(new c())
                .a(new com.b.a.b.c_2.a_2()
                        .a(true)
                        .b(true)
                        .a(d.EXACTLY)
                        .a(Bitmap.Config.RGB_565)
                        .a(new b(300))
                        .c())
                .a(g.LIFO)
                .b());
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
        com.a.a.a_2.a(this, true);

        JobManager.create(this).addJobCreator(new AppJobCreator());
        Context context = getApplicationContext();
        Intent receiverIntent = new Intent(context, AlarmReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each launch, so
        // the alarm set below replaces any pending one. FLAG_IMMUTABLE is required from Android
        // 12.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        long currentTimeMillis = System.currentTimeMillis();
        // 60 * 60 * 1000 ms is one hour from now. RTC does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, 60 * 60 * 1000 + currentTimeMillis, pendingIntent);
    }

}
