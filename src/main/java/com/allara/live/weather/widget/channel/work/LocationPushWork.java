/*
 * Fetches a saved location's details, its current conditions and its daily forecast, and posts
 * them as a custom weather notification. doWork injects the repository and settings, picks a
 * location key, and zips the three repository streams into a WeatherBundle. blockingSubscribe
 * holds the worker thread until that stream ends, so any notification is posted before the work
 * reports success. showWeatherNotification fills a collapsed and an expanded RemoteViews from the
 * bundle. It registers the channel on Android O and later, then posts under a fixed id, so each
 * run replaces the previous notification.
 */
package com.allara.live.weather.widget.channel.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DateFormatter;
import com.allara.live.weather.widget.channel.util.NotificationIcons;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

/**
 * 获取实时天气&通知
 */
public class LocationPushWork extends Worker {
    /**
     * Shared by createChannel and the builder; on Android O and later the notification goes
     * through the channel registered under this id.
     */
    private static final String CHANNEL_ID = "WEATHER PUSH";
    /**
     * Because the id is fixed, each notify call replaces the notification from the previous run
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 0X22;
    private Disposable disposable;
    private boolean finished = false;
    @Inject
    WeatherRepository weatherRepository;
    @Inject
    AppSettings settings;

    public LocationPushWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // Fields are injected here, not in the constructor, and this must happen before settings
        // is read on the next line.
        App.getInstance().getAppComponent().inject(this);
        String locationKey = settings.getSettingLocation();
        // Falls back to the last stored location when none is set. If both are empty, no request
        // is made at all.
        if (StringUtils.isEmpty(locationKey)) {
            locationKey = AppSettings.getLastLocal(getApplicationContext());
        }

        if (!StringUtils.isEmpty(locationKey)) {
            // zip pairs the n-th item of each stream, so a bundle is emitted only after all three
            // sources have produced one. A source that ends early ends the whole zip.
            Observable.zip(
                    weatherRepository.loadLocation(locationKey),
                    weatherRepository
                            .getCurrentConditions(locationKey, true, false, false)
                            .map(LocationPushWork::extractCurrent),
                    weatherRepository
                            .getDailyForecast(10, locationKey, true, false, false)
                            .map(LocationPushWork::extractDaily),
                    LocationPushWork::combineWeather
            )
                    .compose(EmptyOnErrorTransformer.<WeatherBundle>getInstance())
                    .compose(ObservableSchedulers.<WeatherBundle>ioToMainThread())
                    .blockingSubscribe(this::handleWeather);
        }
        // Success is returned whether or not a notification was posted, including when no location
        // key exists.
        return Result.success();
    }

    /**
     * Carries one zipped result so the three values travel together to handleWeather.
     */
    private static class WeatherBundle {
        LocationModel location;
        CurrentConditionModel current;
        DailyForecastModel daily;

        private WeatherBundle(LocationModel location, CurrentConditionModel current, DailyForecastModel daily) {
            this.location = location;
            this.current = current;
            this.daily = daily;
        }
    }

    /**
     * The payload is cast unchecked; a payload of another type throws ClassCastException inside
     * the stream.
     */
    private static CurrentConditionModel extractCurrent(Resource resource) throws Exception {
        return (CurrentConditionModel) resource.data;
    }

    private static DailyForecastModel extractDaily(Resource resource) throws Exception {
        return (DailyForecastModel) resource.data;
    }

    private static WeatherBundle combineWeather(LocationModel location, CurrentConditionModel current, DailyForecastModel daily) throws Exception {
        return new WeatherBundle(location, current, daily);
    }

    private void handleWeather(WeatherBundle bundle) throws Exception {
        showWeatherNotification(bundle.location, bundle.current, bundle.daily);
    }

    private String getLocalizedString(@StringRes int resId) {
        return getApplicationContext().getString(resId);
    }

    private void showWeatherNotification(LocationModel locationBean, CurrentConditionModel current, DailyForecastModel daily) {
        // Without current conditions nothing is shown, and the channel and analytics calls below
        // are skipped too.
        if (current == null) {
            return;
        }
        createChannel();
        Analytics.logEvent("NEW推送通知展示次数");
        Analytics.onPushShowing(getApplicationContext());
        // 创建通知
        RemoteViews collapsedViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification_weather_detail);
        // The expanded layout gets everything the collapsed one shows, plus feels-like
        // temperature, pressure, UV, humidity and sun times.
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification_weather_detail_big);

        collapsedViews.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        remoteViews.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());

        //city and country
        collapsedViews.setTextViewText(R.id.tv_local, locationBean.getLocationName() + ", " + locationBean.getCountryName());
        remoteViews.setTextViewText(R.id.tv_local, locationBean.getLocationName() + ", " + locationBean.getCountryName());

        //setup weatherIcon
        collapsedViews.setImageViewResource(R.id.img_weather, WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));
        remoteViews.setImageViewResource(R.id.img_weather, WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));

        //temp
        int nowTemp = Math.round(AppSettings.getTempUnit(getApplicationContext()) == 0 ? current.getTempC() : current.getTempF());

        // nowTemp is in Celsius when the temperature unit setting is 0 and in Fahrenheit
        // otherwise, rounded. The same value also picks the small icon further down.
        collapsedViews.setTextViewText(R.id.tv_temp, Math.round(nowTemp) + "°");
        remoteViews.setTextViewText(R.id.tv_temp, Math.round(nowTemp) + "°");

        int feelTemp = Math.round(AppSettings.getTempUnit(getApplicationContext()) == 0 ? current.getRealFeelTempC() : current.getRealFeelTempF());
        remoteViews.setTextViewText(R.id.tv_feel_temp, Math.round(feelTemp) + "°");

        //pressure
        switch (AppSettings.getPressureUnit(getApplicationContext())) {
            // Pressure unit settings 0 to 4 each pick a unit. Millibars print as a whole number
            // and the others with two decimals, so 1013.4 mbar shows as 1013 followed by the mbar
            // label. Any other setting leaves the pressure text unset.
            case 0:
                remoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%d%s", Math.round(current.getPressureMbar()), getLocalizedString(R.string.mbar)));
                break;
            case 1:
                remoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressureBar(), getLocalizedString(R.string.bar)));
                break;
            case 2:
                remoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressurePsi(), getLocalizedString(R.string.psi)));
                break;
            case 3:
                remoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressureInHg(), getLocalizedString(R.string.inHg)));
                break;
            case 4:
                remoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressureMmHg(), getLocalizedString(R.string.mmHg)));
                break;
        }

        //uv、hum
        remoteViews.setTextViewText(R.id.tv_uv, Math.round(current.getUvIndex()) + "");
        remoteViews.setTextViewText(R.id.tv_humidity, current.getRelativeHumidity() + "%");

        // Only the first daily entry is used, and only when the list is non-empty. Otherwise
        // min/max and sun times keep their layout defaults.
        if (daily != null && daily.dailyForecasts != null && !daily.dailyForecasts.isEmpty()) {
            DailyForecastBean dailyForecast = daily.dailyForecasts.get(0);

            DailyForecastBean.RiseSetBean sunset = dailyForecast.getSun();
            if (sunset != null) {
                // The pattern follows is12HourFormat: a 6:05 sunrise becomes "6:05 AM" in 12-hour
                // form or "06:05" in 24-hour form.
                String sunriseDate = DateFormatter.is12HourFormat() ? "h:mm a" : "HH:mm";
                // Times are rendered in the location's own time zone rather than the device's.
                String sunRise = DateFormatter.format(sunset.getEpochRiseMillies(), sunriseDate, locationBean.getTimeZone().toTimeZone());
                String sunSet = DateFormatter.format(sunset.getEpochSetMillies(), sunriseDate, locationBean.getTimeZone().toTimeZone());

                remoteViews.setTextViewText(R.id.tv_sunrise, sunRise);
                remoteViews.setTextViewText(R.id.tv_sunset, sunSet);
            }

            int lowTemp = Math.round(AppSettings.getTempUnit(getApplicationContext()) == 0 ? dailyForecast.getTempMinC() : dailyForecast.getTempMinF());
            collapsedViews.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(lowTemp) + "°");
            remoteViews.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(lowTemp) + "°");
            int highTemp = Math.round(AppSettings.getTempUnit(getApplicationContext()) == 0 ? dailyForecast.getTempMaxC() : dailyForecast.getTempMaxF());
            collapsedViews.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(highTemp) + "°");
            remoteViews.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(highTemp) + "°");
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        // The small icon depends on the rounded current temperature.
        builder.setSmallIcon(NotificationIcons.getTempIcon(nowTemp));
        builder.setCustomContentView(collapsedViews);
        builder.setContent(collapsedViews);
        builder.setCustomBigContentView(remoteViews);
        Intent intent = HomeActivity.createIntent(getApplicationContext(), "ACTION_FROM_PUSH_NOTIFICATION");
        // NEW_TASK is required to start an activity from a non-activity context. Combined with
        // CLEAR_TASK, any existing task for HomeActivity is cleared before it starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier matching pending intent is
        // cancelled and a new one is made, so this run's intent is the one delivered.
        PendingIntent p = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Sound is nulled and defaults are cleared. Only-alert-once keeps reposts under the same
        // id from alerting again while the notification is still showing.
        builder.setSound(null);
        builder.setContentIntent(p);
        builder.setFullScreenIntent(p, true);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(0);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        builder.setNumber(1);
        builder.setAutoCancel(true);
        NotificationManagerCompat.from(getApplicationContext()).notify(NOTIFICATION_ID, builder.build());
        // This is logged only after notify returns, while the showing event is logged before the
        // views are built.
        Analytics.onPushShown(getApplicationContext());
    }

    /**
     * Runs before every post; on Android O and later it requests a channel with no sound,
     * vibration, lights or badge, hidden on the lock screen. Recreating an existing channel id
     * does not change the settings it already has.
     */
    private void createChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create a Notification channel
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Weather Push", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.enableLights(false);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setShowBadge(false);
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(null);
            mChannel.enableVibration(false);
            mChannel.enableLights(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager =
                    (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
