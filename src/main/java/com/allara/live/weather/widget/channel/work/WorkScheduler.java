/*
 * Manages the app's background weather jobs through WorkManager and sends finished weather data to
 * LocationStore, the home-screen widgets and the notification. The scheduling methods enqueue
 * RemoteUpdateWork, LocationPushWork and PeriodicTasksWork under fixed unique names, so repeated
 * calls replace or keep one job per name instead of stacking copies. shouldUpdate, built on
 * hasWidgets, decides whether a refresh is worth running; both scheduleUpdate and
 * RemoteUpdateWork.doWork check it. deliverWeather posts incoming data to the store, redraws the
 * eight widget classes and starts the notification service.
 */
package com.allara.live.weather.widget.channel.work;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.appwidget.AppolloWidget;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget21;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget41;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget42;
import com.allara.live.weather.widget.channel.appwidget.ClockSenseWidget;
import com.allara.live.weather.widget.channel.appwidget.NormalWeatherWidget42;
import com.allara.live.weather.widget.channel.appwidget.WeatherDailyWidget;
import com.allara.live.weather.widget.channel.appwidget.WeatherTransparentDailyWidget;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class WorkScheduler {

    /**
     * Tags group all work of one kind. The unique names below are what the enqueue policies act
     * on.
     */
    public static final String PERIODIC_UPDATE_TAG = "WORK_TAG_PRIODIC_UPDATE";
    public static final String LOCATION_PUSH_TAG = "WORK_TAG_LOCATION_PUSH";
    public static final String PERIODIC_TASK_TAG = "WORK_TAG_PERDIC_TAST";
    public static final String UNIQUE_UPDATE_NAME = "WORK_UNIQUE_UPDATE_NAME";
    public static final String UNIQUE_PERIODIC_UPDATE_NAME = "WORK_UNIQUE_PERIODIC_PERDIC_TAST";
    public static final String UNIQUE_LOCATION_PUSH_NAME = "WORK_UNIQUE_PERIODIC_LOCATION_PUSH";
    public static final String UNIQUE_PERIODIC_TASK_NAME = "WORK_UNIQUE_PERIODIC_CHECK_TAST";

    /**
     * The JVM initializes SingletonHolder only on first access, so the instance is created lazily
     * and exactly once without explicit locking.
     */
    public static WorkScheduler getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        private static final WorkScheduler INSTANCE = new WorkScheduler();
    }

    public static void cancelAll(Context context) {
        // Cancels everything enqueued through the default WorkManager, including the periodic jobs
        // set up below.
        WorkManager.getInstance().cancelAllWork();
    }

    public void scheduleUpdate() {
        // With no notification and no widget there is nothing to refresh, so neither the one-time
        // job nor the periodic job is enqueued or changed.
        if(!shouldUpdate(App.getInstance())){
            return;
        }
        WorkManager.getInstance().cancelUniqueWork(UNIQUE_UPDATE_NAME);
        // Zero initial delay, so the one-time refresh can start as soon as WorkManager runs it.
        // REPLACE below drops a request still pending under the same name.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RemoteUpdateWork.class).setInitialDelay(0, TimeUnit.MILLISECONDS).build();
        WorkManager.getInstance().beginUniqueWork(UNIQUE_UPDATE_NAME, ExistingWorkPolicy.REPLACE, workRequest).enqueue();
        try {
            Constraints cs = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            // Repeats every 15 minutes, WorkManager's minimum interval. The 5-minute flex lets
            // each run fall in the last 5 minutes of its period. REPLACE restarts the schedule on
            // every call. The try block keeps a failure here from affecting the one-time request
            // already enqueued.
            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(RemoteUpdateWork.class, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES).setConstraints(cs).addTag(PERIODIC_UPDATE_TAG).build();
            WorkManager.getInstance().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_UPDATE_NAME, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void scheduleLocationPush() {
        try {
            // Twelve hours in milliseconds, 43,200,000, passed with MILLISECONDS as the unit.
            long hours = TimeUnit.HOURS.toMillis(12);
            Constraints cs = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(LocationPushWork.class, hours, TimeUnit.MILLISECONDS, 5, TimeUnit.MINUTES).setConstraints(cs).addTag(LOCATION_PUSH_TAG).build();
            // KEEP leaves an existing job and its timing as they are, so repeated calls do not
            // push the next run back.
            WorkManager.getInstance().enqueueUniquePeriodicWork(UNIQUE_LOCATION_PUSH_NAME, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void schedulePeriodicCheck() {
        Constraints cs = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // Uses the same 15-minute interval and 5-minute flex as the update job. REPLACE resets the
        // period on each call, and with no try block an exception reaches the caller.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(PeriodicTasksWork.class, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES).setConstraints(cs).addTag(PERIODIC_TASK_TAG).build();
        WorkManager.getInstance().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_TASK_NAME, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    public static boolean hasWidgets(Context context) {
        // These eight provider classes match those redrawn in updateWidgets. A class missing from
        // this list would not count toward shouldUpdate.
        List<Class<?>> widgets = new ArrayList<>();
        widgets.add(ClassicWeatherWidget21.class);
        widgets.add(ClassicWeatherWidget41.class);
        widgets.add(ClassicWeatherWidget42.class);
        widgets.add(WeatherTransparentDailyWidget.class);
        widgets.add(NormalWeatherWidget42.class);
        widgets.add(WeatherDailyWidget.class);
        widgets.add(ClockSenseWidget.class);
        widgets.add(AppolloWidget.class);

        for (Class<?> clazz : widgets) {
            // Returns at the first class that has a placed widget, so the cost is at most one
            // lookup per class.
            if (hasWidgetOfClass(context, clazz)) return true;
        }
        return false;
    }

    private static boolean hasWidgetOfClass(Context context, Class<?> clazz) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // Gets the ids of placed instances for this provider; an empty array means none is placed.
        int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context, clazz));
        return ids.length > 0;
    }

    public static boolean shouldUpdate(Context context){
        // A placed widget alone keeps updates running even with the notification off.
        return AppSettings.isNotificationOn(context) || hasWidgets(context);
    }

    public void deliverWeather(Context context, Resource<CurrentConditionModel> current,
                        Resource<List<HourlyForecastModel>> hourly, Resource<DailyForecastModel> daily,
                        LocationModel model) {
        // Callers must pass non-null current, hourly and daily resources; only their data may be
        // null. Each piece is posted only when present. For example, current data without daily
        // data still posts the condition and redraws the widgets, but posts no daily forecast.
        if (current.data != null) {
            LocationStore.getInstance().postCurrentCondition(current);
        }
        if (daily.data != null) {
            LocationStore.getInstance().postDailyForecast(daily);
        }
        if (hourly.data != null) {
            LocationStore.getInstance().postHourlyForecast(hourly);
        }
        if (model != null) {
            LocationStore.getInstance().postCurrentLocation(model);
        }
        // Widgets are redrawn only when current conditions exist; daily and model may still be
        // null here.
        if (current.data != null) {
            updateWidgets(context, current, daily, model);
        }
        // Runs on every delivery while the notification setting is on, whether or not any data
        // arrived.
        if (AppSettings.isNotificationOn(context)) NotificationService.startNotificationService(context);
    }

    public void refreshWidgets(Context context) {
        // Redraws from values LocationStore already holds, with no network load.
        LocationModel model = LocationStore.getInstance().observeCurrentLocation().getValue();
        updateWidgets(context, LocationStore.getInstance().observeCurrentCondition().getValue(),
                LocationStore.getInstance().observeDailyForecast().getValue(), model);
    }

    private void updateWidgets(Context context, Resource<CurrentConditionModel> current, Resource<DailyForecastModel> daily, LocationModel model) {
        // When no widget is placed, the analytics events are skipped as well.
        if (!hasWidgets(context)) return;

        // The start and end analytics events bracket the eight widget updates, which run one after
        // another on the caller's thread.
        Analytics.onWidgetsUpdateStart(context);
        ClassicWeatherWidget21.updateAllWidgets(context, current, daily, model);
        ClassicWeatherWidget41.updateAllWidgets(context, current, daily, model);
        ClassicWeatherWidget42.updateAllWidgets(context, current, daily, model);
        NormalWeatherWidget42.updateAllWidgets(context, current, daily, model);
        WeatherDailyWidget.updateAllWidgets(context, current, daily, model);
        WeatherTransparentDailyWidget.updateAllWidgets(context, current, daily, model);
        ClockSenseWidget.updateAllWidgets(context, current, daily, model);
        AppolloWidget.updateAllWidgets(context, current, daily, model);
        Analytics.onWidgetsUpdateEnd(context);
    }
}
