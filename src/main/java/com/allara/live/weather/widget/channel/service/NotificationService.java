/*
 * Runs a foreground service that shows current weather in an ongoing notification. Static helpers
 * start it with action intents. onCreate injects dependencies, registers a screen on/off receiver,
 * goes foreground with a bare placeholder on API 26+, and observes LocationStore LiveData and the
 * temperature unit. Each non-null update is cached in a field and triggers showNotification, which
 * draws the real notification under the same id once a current condition exists. foregroundActive
 * records whether startForeground is in effect, and stopNotification and onDestroy reset it.
 */
package com.allara.live.weather.widget.channel.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.arch.lifecycle.LifecycleService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.br.RemoteUpdateReceiver;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.service.notification.NotificationBuilder;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the current weather in an ongoing foreground notification.
 */
public class NotificationService extends LifecycleService {

    // Id of the foreground notification
    public static final int NOTIFICATION_ID = 18;

    /**
     * This id is used to create the channel, to check whether it is enabled, and to build every
     * notification.
     */
    private static final String CHANNEL_ID = "WEATHER";
    private static final String PACKAGE_NAME = "com.allara.live.weather.widget.channel.service";
    /**
     * handleIntent acts only on the theme and close actions. Intents with other actions still
     * start the service and pass through ensureForeground.
     */
    private static final String ACTION_SWITCH_OPEN_NOTIFICATION = PACKAGE_NAME + ".ACTION_SWITCH_OPEN_NOTIFICATION";
    private static final String ACTION_SWITCH_CLOSE_NOTIFICATION = PACKAGE_NAME + ".ACTION_SWITCH_CLOSE_NOTIFICATION";
    private static final String ACTION_SHOW_NOTIFICATION = PACKAGE_NAME + ".ACTION_SHOW_NOTIFICATION";
    private static final String ACTION_SWITCH_THEME = PACKAGE_NAME + ".ACTION_SWITCH_THEME";

    @Inject
    LocationStore dataProvider;

    @Inject
    AppSettings settingsProvider;

    /**
     * Registered at most once, and cleared in onDestroy.
     */
    private BroadcastReceiver updateReceiver;
    private boolean foregroundActive = false;
    /**
     * Latest values from the observers. Only currentCondition must be present before a
     * notification is drawn.
     */
    private CurrentConditionModel currentCondition;
    private List<HourlyForecastModel> hourlyForecasts;
    private DailyForecastModel dailyForecast;
    private LocationModel location;

    public static void sendSwitchClose(Context context) {
        sendAction(context, ACTION_SWITCH_CLOSE_NOTIFICATION);
    }

    public static void sendSwitchTheme(Context context) {
        sendAction(context, ACTION_SWITCH_THEME);
    }

    public static void sendShowNotification(Context context) {
        sendAction(context, ACTION_SHOW_NOTIFICATION);
    }

    public static void sendSwitchOpen(Context context) {
        sendAction(context, ACTION_SWITCH_OPEN_NOTIFICATION);
    }

    /**
     * Does nothing unless notifications or alerts are enabled. A foreground app may use plain
     * startService. From the background on API 26+ it needs startForegroundService, which obliges
     * the service to call startForeground soon; ensureForeground does that.
     */
    public static void startNotificationService(Context context) {
        if (!AppSettings.isNotificationOn(context) && !AppSettings.isAlertEnabled(context)) {
            return;
        }
        if (App.isAppForeground()) {
            Intent intent = new Intent(context, NotificationService.class);
            context.startService(intent);
            return;
        }
        // Skips the start when the user has turned the channel off, since the service could not
        // show its notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isChannelEnabled(context, CHANNEL_ID)) {
                return;
            }
        }
        Intent notificationIntent = new Intent(context, NotificationService.class);
        try {
            ContextCompat.startForegroundService(context, notificationIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 26+ an empty id gives false. Below API 26 the id is ignored and the app-wide
     * notification switch decides.
     */
    public static boolean isChannelEnabled(Context context, @Nullable String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                // a channel that does not exist yet counts as enabled
                return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            } else {
                return false;
            }
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Exceptions from startService are caught and printed, including the refusal to start a
     * background service on API 26+.
     */
    public static void sendAction(Context context, String action) {
        try {
            Intent startIntent = new Intent(context, NotificationService.class);
            startIntent.setAction(action);
            context.startService(startIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the injected fields are set before any observer
        // is attached.
        AndroidInjection.inject(this);
        super.onCreate();
        // Receive screen on/off broadcasts.
        registerScreenReceiver();
        // Going foreground before the observers start meets the startForegroundService deadline
        // even if no data has arrived yet.
        ensureForeground();
        // Observers are bound to this service's lifecycle and are removed when it is destroyed.
        dataProvider.observeCurrentCondition().observe(this, this::updateCurrentCondition);
        dataProvider.observeDailyForecast().observe(this, this::updateDailyForecast);
        dataProvider.observeHourlyForecast().observe(this, this::updateHourlyForecast);
        dataProvider.observeCurrentLocation().observe(this, this::updateLocation);
        // A unit change only redraws from cached data, and the emitted value is ignored.
        settingsProvider.observeTempUnit().observe(this, this::onRefreshRequested);
    }

    /**
     * A resource with null data leaves the cached value and the notification unchanged.
     */
    private void updateCurrentCondition(@NonNull Resource<CurrentConditionModel> resource) {
        if (resource.data != null) {
            currentCondition = resource.data;
            showNotification();
        }
    }

    private void updateDailyForecast(Resource<DailyForecastModel> resource) {
        if (resource.data != null) {
            dailyForecast = resource.data;
            showNotification();
        }
    }

    private void updateHourlyForecast(Resource<List<HourlyForecastModel>> resource) {
        if (resource.data != null) {
            hourlyForecasts = resource.data;
            showNotification();
        }
    }

    private void updateLocation(LocationModel location) {
        if (location != null) {
            this.location = location;
            showNotification();
        }
    }

    private void onRefreshRequested(Integer count) {
        showNotification();
    }

    private void registerScreenReceiver() {
        if (updateReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.setPriority(1000);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            updateReceiver = new RemoteUpdateReceiver();
            registerReceiver(updateReceiver, filter);
        }
    }

    /**
     * Acts only on API 26+ and only while not foreground. It creates a silent, badge-less channel
     * hidden from the lock screen, then posts a minimal icon-only notification. showNotification
     * later replaces it under NOTIFICATION_ID.
     */
    private void ensureForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!foregroundActive) {
                //建立通知渠道
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Weather",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setLightColor(Color.GREEN);
                channel.setShowBadge(false);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                channel.enableVibration(false);
                channel.enableLights(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

                //建立通知管理类
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Recreating an existing channel keeps the user's changed settings, so this is
                // harmless on later calls.
                notificationManager.createNotificationChannel(channel);

                Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon_weather_notification)  // the status icon
                        .setSound(null)
                        .setVibrate(null)
                        .setDefaults(0)
                        .setPriority(Notification.PRIORITY_MIN)
                        .build();

                startForeground(NOTIFICATION_ID, notification);
                foregroundActive = true;
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent comes from a sticky restart. Below API 26 it ends here; from API 26 the
        // service still reaches ensureForeground.
        if (intent == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return flags;
        }
        ensureForeground();
        handleIntent(intent);
        // START_STICKY asks the system to restart the service after it is killed, with a null
        // intent.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that a later onCreate goes foreground again.
        foregroundActive = false;
        try {
            if (updateReceiver != null) {
                unregisterReceiver(updateReceiver);
                updateReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Analytics.logStop(this);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_SWITCH_THEME:
                showNotification();
                break;
            case ACTION_SWITCH_CLOSE_NOTIFICATION:
                stopNotification();
                break;
        }
    }

    private void showNotification() {
        // Alerts alone keep the service alive with the placeholder, but the weather notification
        // also requires the notification setting.
        if (!AppSettings.isNotificationOn(this)) {
            return;
        }
        if (currentCondition == null) {
            return;
        }
        // Hourly, daily and location data may still be null here, so NotificationBuilder receives
        // them as they are.
        Notification notification = NotificationBuilder.create(this,
                AppSettings.getNotificationTheme(this), CHANNEL_ID)
                .buildNotification(currentCondition, hourlyForecasts, dailyForecast, location);

        // When the builder returns null, the earlier notification stays in place.
        if (notification != null) {
            Analytics.logStart(this);
            // Calling startForeground again with the same id updates the shown notification in
            // place.
            startForeground(NOTIFICATION_ID, notification);
            foregroundActive = true;
            Analytics.logStop(this);
        }
    }

    private void stopNotification() {
        try {
            stopForeground(true);
            foregroundActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When alerts are still enabled, for example, ensureForeground puts the placeholder back
        // on API 26+ so the service stays foreground.
        if (AppSettings.isNotificationOn(this) || AppSettings.isAlertEnabled(this)) {
            ensureForeground();
        }
    }
}
