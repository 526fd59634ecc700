/*
 * Runs the periodic check job with LocationPushWorkTest's helpers and checks that a new weather
 * alert is posted once. The alert uses id 0x33 on a high-importance "WEATHER ALERT" channel, with
 * the alert name as title and the place as text, and a tap on it opens HomeActivity with the alert
 * action. The preference "last_alert_id" controls repeats: a second run with the same alert posts
 * nothing, and after that value is overwritten with 1 the alert counts as new again.
 */
package com.allara.live.weather.widget.channel.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTasksWorkTest extends AppHost.WithServer {
    @Test
    public void newAlertIsNotifiedOnce() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        AppHost.launchHome();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        LocationPushWorkTest.run(LocationPushWorkTest.jobOf(WorkScheduler.PERIODIC_TASK_TAG));

        // size counts every active notification, so 1 also proves that this run posted nothing
        // besides the alert.
        assertEquals(1, shadowOf(manager).size());
        Notification alert = shadowOf(manager).getNotification(0x33);
        assertEquals("WEATHER ALERT", alert.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("WEATHER ALERT").getImportance());
        assertEquals("Heat Advisory", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New York, United States", alert.extras.getString(Notification.EXTRA_TEXT));
        alert.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_FROM_ALERT_NOTIFCATION", opened.getAction());

        // The same alert at the next check posts nothing.
        manager.cancelAll();
        // Scheduled again so that jobOf has an enqueued job to return and run.
        WorkScheduler.getInstance().schedulePeriodicCheck();
        LocationPushWorkTest.run(LocationPushWorkTest.jobOf(WorkScheduler.PERIODIC_TASK_TAG));
        // cancelAll cleared the first alert, so 0 shows that this run posted nothing.
        assertEquals(0, shadowOf(manager).size());
        // Once another alert was the last one seen, this one is new again.
        App.getPreferences().edit().putInt("last_alert_id", 1).commit();
        WorkScheduler.getInstance().schedulePeriodicCheck();
        LocationPushWorkTest.run(LocationPushWorkTest.jobOf(WorkScheduler.PERIODIC_TASK_TAG));
        // The check compares against the stored id, so with 1 stored the same alert is posted
        // again.
        assertEquals(1, shadowOf(manager).size());
    }
}
