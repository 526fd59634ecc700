/*
 * Walks the ongoing weather notification through its settings in one long test. Its steps share
 * the app's singletons AppSettings, WorkScheduler and LocationStore, so they must run in order.
 * Nothing starts while the notification is off, and the scheduled worker starts the service. Each
 * of four styles picks its layout, and a screen-on broadcast asks for a refresh. With a blocked
 * channel, a start goes through only while an activity is in front. Switching off removes the
 * notification unless alerts keep a bare one. A second test checks that the builder returns null
 * when the daily forecast list is empty.
 */
package com.allara.live.weather.widget.channel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.service.notification.NotificationBuilder;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.google.gson.Gson;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

/** The ongoing notification's rules: style to layout, screen-on refresh, start from the background, switching off. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest extends AppHost.WithServer {
    /**
     * Delivers every start queued so far, then reads what is currently posted under the service's
     * id; the result is null once the service has removed the notification.
     */
    private static Notification command(ServiceController<NotificationService> service, Application app) {
        NotificationServiceTest.deliverStarts(service, app);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationService.NOTIFICATION_ID);
    }

    @Test
    public void styleScreenOnBackgroundStartAndSwitchingOff() throws Exception {
        AppHost.setUpDevice(35.69, 139.69);
        Application app = RuntimeEnvironment.getApplication();
        NotificationService.startNotificationService(app);
        // The notification setting starts off, so the start request queues no service.
        assertNull("off: nothing starts", shadowOf(app).getNextStartedService());
        AppSettings.getInstance().toggleNotification();
        // With the setting now on, scheduling the update is what eventually starts the service
        // while no activity is open.
        WorkScheduler.getInstance().scheduleUpdate();
        assertTrue("the worker starts the service from the background",
                AppHost.runUntil(() -> shadowOf(app).peekNextStartedService() != null, 20000));
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class,
                shadowOf(app).getNextStartedService()).create();

        // Style 0 uses the normal layout, and styles 1 to 3 all share the hourly chart layout, so
        // the array index is the style number.
        int[] layouts = {R.layout.notification_weather_normal, R.layout.notification_hourly_chart,
                R.layout.notification_hourly_chart, R.layout.notification_hourly_chart};
        for (int style = 0; style < 4; style++) {
            AppSettings.setNotificationTheme(app, style);
            NotificationService.sendSwitchTheme(app);
            // Each style change sends a start command, and command() delivers it to the same
            // running service before the layout is read.
            Notification shown = command(service, app);
            assertEquals("style " + style, layouts[style], shown.contentView.getLayoutId());
            if (style > 0) {
                // Chart styles must also fill the expanded view's row with six hourly entries.
                ViewGroup hours = NotificationServiceTest.apply(shown.bigContentView).findViewById(R.id.notification_linear);
                assertEquals(6, hours.getChildCount());
            }
        }

        // Earlier starts are cleared so that any start seen next can only come from the screen-on
        // broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue("screen on refreshes", AppHost.runUntil(() -> shadowOf(app).peekNextStartedService() != null, 20000));

        // Setting the "WEATHER" channel to IMPORTANCE_NONE acts as if the user blocked it in
        // system settings.
        app.getSystemService(NotificationManager.class).getNotificationChannel("WEATHER").setImportance(NotificationManager.IMPORTANCE_NONE);
        shadowOf(app).clearStartedServices();
        NotificationService.startNotificationService(app);
        assertNull("blocked channel, background", shadowOf(app).getNextStartedService());
        // A bare Activity brought to resumed puts the app in the foreground; it is torn down
        // afterwards so later steps run from the background again.
        ActivityController<Activity> open = Robolectric.buildActivity(Activity.class).setup();
        NotificationService.startNotificationService(app);
        assertNotNull("blocked channel, app in front", shadowOf(app).getNextStartedService());
        open.pause().stop().destroy();

        // Alerts are switched on and the notification off, so the close must keep the foreground
        // notification while dropping its content view.
        AppSettings.getInstance().toggleAlert();
        AppSettings.getInstance().toggleNotification();
        NotificationService.sendSwitchClose(app);
        Notification kept = command(service, app);
        assertTrue("alerts on: a bare foreground notification stays", kept != null && kept.contentView == null);
        // With alerts off as well, the same close command leaves no notification at all.
        AppSettings.getInstance().toggleAlert();
        NotificationService.sendSwitchClose(app);
        assertNull(command(service, app));
        // Reposting the current condition notifies its observers, and idling the main looper lets
        // them run before the check.
        LocationStore.getInstance().postCurrentCondition(LocationStore.getInstance().observeCurrentCondition().getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("off: new weather is not shown", shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(NotificationService.NOTIFICATION_ID));
    }

    @Test
    public void anEmptyDailyListBuildsNoChart() {
        Gson gson = new Gson();
        // Gson fills only the fields present in the JSON, so "{}" gives empty models and the daily
        // list is empty but not null.
        assertNull(NotificationBuilder.create(RuntimeEnvironment.getApplication(), 1, "WEATHER").buildNotification(
                gson.fromJson("{}", CurrentConditionModel.class), Collections.singletonList(gson.fromJson("{}", HourlyForecastModel.class)),
                gson.fromJson("{\"DailyForecasts\":[]}", DailyForecastModel.class), gson.fromJson("{}", LocationModel.class)));
    }
}
