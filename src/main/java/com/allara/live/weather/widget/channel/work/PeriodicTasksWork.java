/*
 * Checks the saved location for a weather alert in the background and posts a notification when an
 * alert id has not been seen before. doWork injects dependencies and starts the alert stream in
 * fetchAlerts. It then polls the volatile done flag once a second for up to ten seconds, because
 * the stream reports back asynchronously. Afterwards it disposes any stream still running and
 * returns success. The last shown alert id is kept in shared preferences, so a repeated alert is
 * skipped.
 */
package com.allara.live.weather.widget.channel.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.ObjectsCompat;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 后台拉取并推送预警信息
 */

public class PeriodicTasksWork extends Worker {
    private static final String ALERT_CHANNEL_ID = "WEATHER ALERT";
    /**
     * Because the id is fixed, a newer alert replaces the earlier alert notification.
     */
    private static final int ALERT_NOTIFICATION_ID = 0X33;

    @Inject
    WeatherRepository weatherRepository;
    @Inject
    AppSettings settings;

    private Disposable disposable;
    /**
     * volatile so a write from the stream's callbacks is seen by the polling loop in doWork.
     */
    private volatile boolean done = false;

    public PeriodicTasksWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        App.getInstance().getAppComponent().inject(this);
        fetchAlerts();
        int i = 0;
        // 等待最多10s
        while (!(isStopped() || done)) {
            // i runs from 0 to 9 with a one-second sleep each time, so the wait is at most about
            // ten seconds; at 10 the loop breaks. An interrupted sleep is only logged and the loop
            // carries on.
            if (i++ < 10) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
        // Disposing a stream still running after the wait means no notification is posted after
        // the worker has returned.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        return Result.success();
    }

    private void fetchAlerts() {
        String currentLocation = settings.getSettingLocation();
        // Only null triggers the fallback. If both values are null, done is set at once so doWork
        // skips the wait.
        if (currentLocation == null) {
            currentLocation = AppSettings.getLastLocal(App.getInstance());
        }
        if (currentLocation != null) {
            // A failed location lookup becomes an empty stream, and alerts without data are
            // filtered out. Either way zip completes with no item, so markDone runs and nothing is
            // shown. An error from getAlerts goes to handleError, which ignores it, and done stays
            // false, so doWork waits the full ten seconds.
            disposable = Observable.zip(
                    weatherRepository.loadLocation(currentLocation)
                            .onErrorResumeNext(Observable.<LocationModel>empty()),
                    weatherRepository.getAlerts(currentLocation)
                            .filter(PeriodicTasksWork::hasAlert),
                    PeriodicTasksWork::toAlertBundle)
                    .subscribe(this::showAlert, PeriodicTasksWork::handleError, this::markDone);
        } else {
            done = true;
        }
    }

    private static boolean hasAlert(Resource resource) throws Exception {
        return resource.data != null;
    }

    private static AlertBundle toAlertBundle(LocationModel location, Resource resource) throws Exception {
        return new AlertBundle((AlertModel) resource.data, location);
    }

    private void markDone() throws Exception {
        done = true;
    }

    private void showAlert(AlertBundle alert) {
        if (alert == null) {
            return;
        }
        AlertModel alertModel = alert.alert;
        LocationModel locationModel = alert.location;

        // 是否是之前的预警信息
        final int lastAlertID = App.getPreferences().getInt("last_alert_id", -1);
        // The stored id defaults to -1 when none is saved; a match means this alert was already
        // shown.
        if (ObjectsCompat.equals(lastAlertID, alertModel.getAlertID())) {
            return;
        }
        Analytics.logEvent("显示alert通知");
        // The id is saved before posting, so a failure while building the notification still
        // counts the alert as shown.
        App.getPreferences().edit().putInt("last_alert_id", alertModel.getAlertID()).apply();
        // 显示新预警
        createChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), ALERT_CHANNEL_ID);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(1)
                .setAutoCancel(true)
                .setTicker(alertModel.descriptionString())
                .setContentTitle(alertModel.descriptionString());
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.ic_notification_alert);
        // Without a location the notification has only its title.
        if (locationModel != null) {
            builder.setContentText(locationModel.getLocationName() + ", " + locationModel.getCountryName());
        }
        builder.setContentIntent(HomeActivity.createPendingIntent(getApplicationContext(), "ACTION_FROM_ALERT_NOTIFCATION"));
        NotificationManagerCompat.from(getApplicationContext()).notify(ALERT_NOTIFICATION_ID, builder.build());
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later this channel importance decides how the alert interrupts;
            // PRIORITY_MAX on the builder applies on older versions.
            notificationManager.createNotificationChannel(new NotificationChannel(ALERT_CHANNEL_ID, "Weather Alert", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    private static class AlertBundle {
        private AlertModel alert;
        private LocationModel location;

        AlertBundle(AlertModel alertModel, LocationModel locationModel) {
            alert = alertModel;
            location = locationModel;
        }
    }

    // 忽略错误
    private static void handleError(Throwable e) throws Exception {

    }
}
