/*
 * Drives the drawer switches on the home screen for London and follows the notification they
 * cause. Turning the notification on queues a NotificationService start, and the started service
 * posts a foreground notification on the "WEATHER" channel with the temperature, condition and
 * place. The notification's tap target opens the home screen, and its next-style button opens the
 * style picker at page 1. Turning the switch off and delivering the queued starts removes the
 * notification, while the daily weather switch keeps its own state. The static helpers are shared
 * with NotificationRulesTest, which calls deliverStarts and apply.
 */
package com.allara.live.weather.widget.channel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.style.ThemeStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The drawer's notification switch puts the weather in an ongoing notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Wallpaper.class)
public class NotificationServiceTest extends AppHost.WithServer {
    /** Applies notification views as the status bar would and returns the root. */
    static View apply(RemoteViews views) {
        Application app = RuntimeEnvironment.getApplication();
        return views.apply(app, new FrameLayout(app));
    }

    /**
     * Depth-first walk that adds each TextView's text to out in layout order and returns the same
     * list, so a fresh list can be passed in and used at once.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Hands the service every start command sent to it so far, in order, as Android would. */
    public static void deliverStarts(ServiceController<NotificationService> service, Application app) {
        // Each getNextStartedService call removes one intent from the shadow's queue, so the loop
        // ends when none remain and no start is delivered twice.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) service.withIntent(next).startCommand(0, 1);
    }

    /**
     * Drains the started-activity queue and returns only the newest intent, or null when nothing
     * was started.
     */
    static Intent nextActivity(Application app) {
        Intent last = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    @Test
    public void drawerSwitchShowsTheWeatherInAnOngoingNotification() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(51.51, -0.13);
        Application app = RuntimeEnvironment.getApplication();
        View screen = home.get().getWindow().getDecorView();
        CompoundButton notify = screen.findViewById(R.id.switch_notification);
        CompoundButton daily = screen.findViewById(R.id.switch_daily_weather);
        shadowOf(app).clearStartedServices();

        ((View) notify.getParent()).performClick();
        // Clicks go to each switch's parent row, which is what takes the click in the drawer;
        // idling lets posted work settle before the states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notify.isChecked());
        // Turning the notification on must not flip the daily weather switch.
        assertFalse(daily.isChecked());
        ((View) daily.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(daily.isChecked());
        assertTrue(notify.isChecked());

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // Waits for the hourly forecast to load before the service is created, so the notification
        // can be built straight away.
        assertTrue(AppHost.runUntil(() -> LocationStore.getInstance().observeHourlyForecast().getValue() != null, 20000));
        // The service is built from the exact intent the switch queued, then given that start.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID);
        assertEquals("WEATHER", shown.getChannelId());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // The small icon is a drawable chosen for the current weather; this place and data expect
        // ic_notify_temp_3.
        assertEquals(R.drawable.ic_notify_temp_3, shown.getSmallIcon().getResId());
        View content = apply(shown.contentView);
        List<String> texts = texts(content, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("62°") && texts.contains("Partly sunny")
                && texts.contains("London, United Kingdom"));

        // Called only to clear activities started earlier, so the next call returns the one the
        // tap starts.
        nextActivity(app);
        // send fires the PendingIntent, and idling lets the resulting activity start be recorded.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tapped = nextActivity(app);
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("ACTION_FROM_NOTIFICATION", tapped.getAction());
        // The button is clicked on the inflated copy of the RemoteViews, which fires its click
        // PendingIntent.
        content.findViewById(R.id.btn_notification_switch_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent themes = nextActivity(app);
        assertEquals(ThemeStyleActivity.class.getName(), themes.getComponent().getClassName());
        ActivityController<ThemeStyleActivity> style = Robolectric.buildActivity(ThemeStyleActivity.class, themes).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The style picker must open on page 1 rather than the first page.
        assertEquals(1, ((ViewPager) style.get().findViewById(R.id.view_pager)).getCurrentItem());
        style.pause().stop().destroy();

        // Clearing earlier starts means deliverStarts below hands the service only the switch-off
        // command.
        shadowOf(app).clearStartedServices();
        ((View) notify.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notify.isChecked());
        assertTrue(daily.isChecked());
        // The same service controller is reused, so the off command reaches the instance that
        // posted the notification.
        deliverStarts(service, app);
        assertNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));
        home.pause().stop().destroy();
    }
}
