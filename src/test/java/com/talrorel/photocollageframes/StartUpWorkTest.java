/*
 * Tests the work the application does at start, under Robolectric, which runs the application's
 * onCreate before each test. The first test checks that the image loader is initialised, that a
 * preference stored after start can be read back by key, and that one RTC alarm about an hour
 * ahead targets AlarmReceiver; a second onCreate must not add another alarm. The second fires that
 * alarm and follows the notification it posts to MainActivity. The third stores a language code
 * and expects the collage activity's locale to use it.
 */
package com.talrorel.photocollageframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.a.a.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.photocollageframes.appjob.AlarmReceiver;
import com.talrorel.photocollageframes.base.CollageActivity;
import com.talrorel.photocollageframes.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpWorkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the alarms recorded by the Robolectric shadow of the AlarmManager.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void startSetsUpLoaderStoreAndOneAlarmAnHourOn() {
        app.getSharedPreferences(a_2.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals("v", a_2.a().a("k", String.class));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC, alarm.type);
        // Worked numbers: now plus 3,600,000 ms, and the alarm must trigger within 60,000 ms of
        // that.
        long inAnHour = System.currentTimeMillis() + 60 * 60 * 1000;
        assertTrue(Math.abs(alarm.triggerAtTime - inAnHour) < 60 * 1000);
        // The PendingIntent's saved intent shows which receiver the alarm starts.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // A second start replaces the alarm instead of stacking another.
        app.onCreate();
        assertEquals(1, alarms().size());
    }

    @Test
    public void alarmPostsReminderWhoseTapOpensLauncher() throws Exception {
        // Firing the PendingIntent by hand stands in for the alarm going off; the broadcast
        // reaches its receiver once the main looper is idled.
        alarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.reminder_text), notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel named by the notification must be registered with the manager; otherwise the
        // lookup returns nothing and the id cannot be read.
        assertEquals(notification.getChannelId(), manager.getNotificationChannel(notification.getChannelId()).getId());

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The notification's tap is simulated by sending its content intent and reading the next
        // activity start.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedLanguageBecomesCollageLocale() throws Exception {
        // The language code is stored before the activity starts, so the first locale of the
        // activity's resources is expected to be fr.
        app.getSharedPreferences(a_2.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("language_code", "fr").commit();
        TestMedia media = new TestMedia();
        long id = media.picture("Holiday", "a", 120, 80, 0xFFDD2222);

        CollageActivity activity = media.startCollage(false, id);

        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
