/*
 * Exercises activities and services that Android can still launch from outside the app's own
 * navigation. These are the splash timer handing off to the home screen, the city picker and
 * indices screens, the remote update service stopping itself, and the location notification
 * service posting a push. Each test drives Robolectric controllers and the shadow main looper
 * directly. Timing is controlled by idling the looper, and background work is awaited with
 * AppHost.runUntil.
 */
package com.allara.live.weather.widget.channel.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.widget.FrameLayout;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.cityselect.SelectCityActivity;
import com.allara.live.weather.widget.channel.ui.indices.IndicesActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.main.Launches;
import com.allara.live.weather.widget.channel.ui.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** Components Android can start that the app no longer starts itself. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverComponentsTest extends Launches {
    @Test
    public void splashOpensTheHomeScreenAfterTenSeconds() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling 9900 ms and then another 200 ms brackets the 10-second delay: nothing has started
        // at 9.9 s, and the home intent is there by 10.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The action is checked as well as the component, so a plain start of HomeActivity would
        // fail here.
        assertEquals(HomeActivity.ACTION_FROM_SPLASH, home.getAction());
        // The splash must finish itself after handing off, so Back does not return to it.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void selectCityAndIndicesOpenAndRemoteUpdateRunsAndStops() throws Exception {
        SelectCityActivity selectCity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // Masking with DISPLAY_HOME_AS_UP tests only the up-arrow flag, whatever other display
        // options are set.
        assertTrue((selectCity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // A non-null injector shows the dependency injection ran during setup.
        assertNotNull("injected", Robolectric.buildActivity(IndicesActivity.class).setup().get().supportFragmentInjector());

        RemoteUpdateService update = Robolectric.buildService(RemoteUpdateService.class,
                new Intent(RemoteUpdateService.ACTION_UPDATE_DATA)).create().startCommand(0, 1).get();
        // The service is expected to end on its own; the test passes once the shadow records
        // stopSelf within runUntil's limit.
        assertTrue(AppHost.runUntil(() -> shadowOf(update).isStoppedBySelf(), 20000));
    }

    @Test
    public void pushActionPostsTheWeatherOfTheLastPlace() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        // Running the home screen once and tearing it down leaves the service a last place to
        // report while no activity is open.
        launch(1).pause().stop().destroy();
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(LocNotificationService.class,
                new Intent(LocNotificationService.ACTION_SHOW_PUSH_NOTIFICATION)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push is posted under id 34 once its weather is ready, so the test polls the shadow
        // manager for it.
        assertTrue(AppHost.runUntil(() -> shadowOf(manager).getNotification(34) != null, 20000));
        Notification push = shadowOf(manager).getNotification(34);
        assertEquals("WEATHER PUSH", push.getChannelId());
        // The big content view is inflated into a FrameLayout and handed to AppHost.showOnScreen
        // at 720 by 400 with a background colour before its texts are collected.
        List<String> texts = AppHost.texts(AppHost.showOnScreen(push.bigContentView.apply(context, new FrameLayout(context)), 720, 400, 0xFF37474F));
        assertTrue(texts.toString(), texts.contains("London, United Kingdom") && texts.contains("62°"));
        // The expected "4:45 AM" form means the time follows the 12-hour clock format that
        // setUpDevice gives the device.
        assertTrue("the device's 12-hour clock: " + texts, texts.contains("4:45 AM"));
        // The tap target is checked through the action of the intent saved in the PendingIntent,
        // since sending it is not needed.
        assertEquals(HomeActivity.ACTION_FROM_PUSH_NOTIFICATION, shadowOf(push.contentIntent).getSavedIntent().getAction());
    }
}
