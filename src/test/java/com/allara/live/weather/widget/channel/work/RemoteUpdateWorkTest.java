/*
 * Checks when the widget refresh is scheduled and what it draws. With the notification off and no
 * widget, scheduleUpdate enqueues neither unique work. Binding id 1 to ClassicWeatherWidget42 and
 * sending the update broadcast must then fill LocationStore from the device position, key
 * "100002". It must also draw the widget, save that key as the last local place and leave a
 * 15-minute periodic job. A city set in Settings plus a toggled notification then make the next
 * refresh use key "100003" and start NotificationService.
 */
package com.allara.live.weather.widget.channel.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.work.WorkManager;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget42;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteUpdateWorkTest extends AppHost.WithServer {
    private static List<String> widgetTexts(int id) {
        View widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
        // getViewFor is null for an id that has no views yet, and an empty list then makes the
        // contains checks fail with a readable message instead of an exception.
        return widget == null ? java.util.Collections.emptyList() : AppHost.texts(AppHost.showOnScreen(widget, 900, 480, 0xFF37474F));
    }

    @Test
    public void refreshDrawsTheWidgetsFromTheDevicePlaceOrTheSelectedCity() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        Application app = RuntimeEnvironment.getApplication();
        WorkManager workManager = WorkManager.getInstance();

        // Notification off and no widget: nothing is scheduled.
        WorkScheduler.getInstance().scheduleUpdate();
        // An empty list under each unique name means scheduleUpdate enqueued nothing.
        assertTrue(workManager.getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_UPDATE_NAME).get().isEmpty());
        assertTrue(workManager.getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_PERIODIC_UPDATE_NAME).get().isEmpty());

        // A widget is placed: its update schedules the refresh, which finds the device's place.
        ComponentName provider = new ComponentName(app, ClassicWeatherWidget42.class);
        // Registers id 1 for the provider in the shadow manager; the explicit broadcast then
        // delivers that id to the provider's receiver.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1, provider);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1}));
        LocationStore store = LocationStore.getInstance();
        // A non-null current condition in the store is taken as the sign that the refresh
        // delivered its data.
        assertTrue("delivered", AppHost.runUntil(() -> store.observeCurrentCondition().getValue() != null, 20000));
        List<String> texts = widgetTexts(1);
        assertTrue(texts.toString(), texts.contains("New York"));
        assertTrue(texts.toString(), texts.contains("72°"));
        AppHost.screenshot(AppHost.showOnScreen(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(1), 900, 480, 0xFF37474F),
                new File("target-i11/shots/refresh-widget-device.png"));
        // "100002" is the key the refresh found for the device position set by setUpDevice(40.7,
        // -74.0).
        assertEquals("100002", store.observeCurrentLocation().getValue().getKey());
        assertNotNull(store.observeHourlyForecast().getValue().data);
        assertNotNull(store.observeDailyForecast().getValue().data);
        assertEquals("100002", AppSettings.getLastLocal(app));
        // Takes the first WorkInfo under the periodic name and matches its id to a job's
        // EXTRA_WORK_SPEC_ID, as jobOf does but without the ENQUEUED filter. If no job matches,
        // periodic stays null and the interval check throws.
        String periodicId = workManager.getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_PERIODIC_UPDATE_NAME).get().get(0).getId().toString();
        JobInfo periodic = null;
        for (JobInfo job : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (periodicId.equals(job.getExtras().getString("EXTRA_WORK_SPEC_ID"))) periodic = job;
        }
        // 15 minutes is also the shortest interval WorkManager allows for periodic work.
        assertEquals(TimeUnit.MINUTES.toMillis(15), periodic.getIntervalMillis());

        // A city chosen in Settings wins over the device's place, and an enabled notification is (re)started.
        AppSettings.getInstance().setSettingLocation("100003");
        // The notification was off at the start, so one toggle turns it on.
        AppSettings.getInstance().toggleNotification();
        while (shadowOf(app).getNextStartedService() != null) ;
        // The loop just above drains the service starts already recorded by the shadow, so the
        // service read at the end was started after this call.
        WorkScheduler.getInstance().scheduleUpdate();
        assertTrue("Tokyo", AppHost.runUntil(() -> "100003".equals(store.observeCurrentLocation().getValue().getKey()), 20000));
        // The bound widget is redrawn with the chosen city, not the device's place.
        assertTrue(widgetTexts(1).toString(), widgetTexts(1).contains("Tokyo"));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
    }
}
