/*
 * Shows a weather notification for the user's chosen place, or for the last local place when none
 * is chosen. A caller starts the service with the push action, and onStartCommand routes it to
 * fetchAndNotify. That method zips the location, current conditions and daily forecast into one
 * WeatherSnapshot, working on the I/O pool, and hands it to showNotification on the main thread.
 * showNotification fills a small and a big RemoteViews layout with values in the user's units and
 * posts them under one fixed id. The stream's doFinally then stops the service for that start id.
 */
package com.allara.live.weather.widget.channel.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.lifecycle.LifecycleService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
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

import dagger.android.AndroidInjection;
import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Inject;

public class LocNotificationService extends LifecycleService {

    public static final String ACTION_SHOW_PUSH_NOTIFICATION = "com.allara.live.weather.widget.channel.service.LocNotificationService.ACTION_SHOW_PUSH_NOTIFICAIONT";
    /**
     * A fixed id means each new notification replaces the previous one instead of adding another.
     */
    private static final int NOTIFICATION_ID = 34;

    /**
     * Used both when creating the channel and when building the notification; on Android O and up
     * the two must match or the notification is not shown.
     */
    private static final String CHANNEL_ID = "WEATHER PUSH";
    private static final String SERVICE_NAME = "com.allara.live.weather.widget.channel.service.LocNotificationService";

    @Inject
    AppSettings settings;

    @Inject
    WeatherRepository weatherRepository;

    public static void start(Context context, String action) {
        // startService can throw, for example when background start limits apply on newer Android
        // versions; the failure is only printed, so callers get no signal.
        try {
            Intent intent = new Intent(context, LocNotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so settings and weatherRepository are set before
        // any lifecycle work or start command uses them.
        AndroidInjection.inject(this);
        super.onCreate();
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Channels exist only on API 26 and up; creating one again with the same id on each
        // onCreate does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Weather Info", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.enableVibration(true);
            // A null sound makes the channel silent, and on Android O and up channel settings
            // override the builder's sound calls.
            mChannel.setSound(null, null);
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            android.app.NotificationManager mNotificationManager
                    = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The return value is whatever LifecycleService chooses. A fetch stops the service when it ends.
        handleIntent(intent, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Analytics.onPushShown(this);
    }

    private void handleIntent(Intent intent, int startId) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        switch (action) {
            case ACTION_SHOW_PUSH_NOTIFICATION:
                fetchAndNotify(startId);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void fetchAndNotify(int startId) {
        // The saved setting wins; when it is empty the last local place is used, and with neither
        // there is nothing to fetch.
        String locationKey = settings.getSettingLocation();
        if (StringUtils.isEmpty(locationKey)) {
            locationKey = AppSettings.getLastLocal(LocNotificationService.this);
        }
        if (StringUtils.isEmpty(locationKey)) {
            return;
        }
        // zip emits only when all three sources have emitted, pairing their first items. Since
        // each source turns errors into an empty stream, any failure makes zip complete with no
        // item, so no notification is posted. ioToMainThread subscribes on the I/O pool and
        // delivers onCombined on the main thread. doFinally then calls stopSelf with this start
        // id, which stops the service only if no newer start has arrived, so a later request is
        // not cut short.
        Observable.zip(weatherRepository.loadLocation(locationKey)
                        .onErrorResumeNext(Observable.empty()),
                weatherRepository.getCurrentConditions(locationKey, true, false, false)
                        .map(LocNotificationService::extractCurrent)
                        .onErrorResumeNext(Observable.empty()),
                weatherRepository.getDailyForecast(10, locationKey, true, true, false)
                        .map(LocNotificationService::extractDaily)
                        .onErrorResumeNext(Observable.empty()),
                LocNotificationService::combine)
                .compose(ObservableSchedulers.ioToMainThread())
                .doFinally(() -> stopSelf(startId))
                .subscribe(this::onCombined);
    }

    /**
     * A null data field makes the map step fail with a NullPointerException, and the following
     * onErrorResumeNext turns that into an empty stream.
     */
    private static CurrentConditionModel extractCurrent(Resource resource) throws Exception {
        return (CurrentConditionModel) resource.data;
    }

    private static DailyForecastModel extractDaily(Resource resource) throws Exception {
        return (DailyForecastModel) resource.data;
    }

    /**
     * Packs the three results into one object, because zip's combiner must return a single value.
     */
    private static WeatherSnapshot combine(LocationModel location, CurrentConditionModel current, DailyForecastModel daily) throws Exception {
        return new WeatherSnapshot(location, current, daily);
    }

    private void onCombined(WeatherSnapshot snapshot) throws Exception {
        showNotification(snapshot.location, snapshot.current, snapshot.daily);
    }

    private void showNotification(LocationModel location, CurrentConditionModel current, DailyForecastModel daily) {
        if (current == null) {
            return;
        }
        Analytics.logEvent("NEW推送通知展示次数");
        Analytics.onPushShowing(this);
        // The small layout is the collapsed notification. The big one is the expanded view and
        // also carries feel temperature, pressure, UV, humidity and sun times.
        RemoteViews smallContentView = new RemoteViews(getPackageName(), R.layout.notification_weather_detail);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_weather_detail_big);
        smallContentView.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        bigContentView.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        smallContentView.setTextViewText(R.id.tv_local, location.getLocationName() + ", " + location.getCountryName());
        bigContentView.setTextViewText(R.id.tv_local, location.getLocationName() + ", " + location.getCountryName());
        smallContentView.setImageViewResource(R.id.img_weather, WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));
        bigContentView.setImageViewResource(R.id.img_weather, WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));

        // Any unit value other than 0 falls back to Fahrenheit.
        int temperatureUnit = AppSettings.getTempUnit(this);
        float temperature;
        // 0: ℃, 1: ℉
        if (temperatureUnit == 0) {
            temperature = current.getTempC();
        } else {
            temperature = current.getTempF();
        }
        // Rounded once and kept for the status-bar icon: 21.6 becomes 22, shown as "22°" and later
        // passed to getTempIcon.
        int roundedTemperature = Math.round(temperature);
        temperature = roundedTemperature;
        smallContentView.setTextViewText(R.id.tv_temp, Math.round(temperature) + "°");
        bigContentView.setTextViewText(R.id.tv_temp, Math.round(temperature) + "°");
        temperature = temperatureUnit == 0 ? current.getRealFeelTempC() : current.getRealFeelTempF();
        temperature = Math.round(temperature);
        bigContentView.setTextViewText(R.id.tv_feel_temp, Math.round(temperature) + "°");

        // 0 shows whole millibars, so 1013.25 becomes "1013" plus the mbar label. 1 to 4 show two
        // decimals in bar, psi, inHg or mmHg, with the default locale choosing the decimal
        // separator. Any other value leaves the pressure text as the layout set it.
        int pressureUnit = AppSettings.getPressureUnit(this);
        switch (pressureUnit) {
            case 0:
                bigContentView.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%d%s", Math.round(current.getPressureMbar()), getString(R.string.mbar)));
                break;
            case 1:
                bigContentView.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressureBar(), getString(R.string.bar)));
                break;
            case 2:
                bigContentView.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressurePsi(), getString(R.string.psi)));
                break;
            case 3:
                bigContentView.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressureInHg(), getString(R.string.inHg)));
                break;
            case 4:
                bigContentView.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", current.getPressureMmHg(), getString(R.string.mmHg)));
                break;
            default:
                break;
        }

        // UV index is rounded to a whole number; humidity is shown as given, followed by a percent
        // sign.
        bigContentView.setTextViewText(R.id.tv_uv, "" + Math.round(current.getUvIndex()));
        bigContentView.setTextViewText(R.id.tv_humidity, current.getRelativeHumidity() + "%");

        // Only the first daily entry is read. When the forecast is missing or empty, sun times and
        // min/max keep their layout values.
        if (daily != null && daily.dailyForecasts != null && !daily.dailyForecasts.isEmpty()) {
            DailyForecastBean dailyForecastBean = daily.dailyForecasts.get(0);
            DailyForecastBean.RiseSetBean riseSetBean = dailyForecastBean.getSun();
            if (riseSetBean != null) {
                String timeFormat;
                // Picks a 12-hour pattern, giving text such as "6:05 AM", or a 24-hour one, giving
                // "06:05", according to DateFormatter.
                if (DateFormatter.is12HourFormat()) {
                    timeFormat = "h:mm a";
                } else {
                    timeFormat = "HH:mm";
                }
                // Times are formatted in the place's own time zone, so a city in another zone
                // shows its local sunrise and sunset.
                String sunrise = DateFormatter.format(riseSetBean.getEpochRiseMillies(), timeFormat, location.getTimeZone().toTimeZone());
                String sunset = DateFormatter.format(riseSetBean.getEpochSetMillies(), timeFormat, location.getTimeZone().toTimeZone());
                bigContentView.setTextViewText(R.id.tv_sunrise, sunrise);
                bigContentView.setTextViewText(R.id.tv_sunset, sunset);
            }

            temperature = temperatureUnit == 0 ? dailyForecastBean.getTempMinC() : dailyForecastBean.getTempMinF();
            temperature = Math.round(temperature);
            smallContentView.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(temperature) + "°");
            bigContentView.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(temperature) + "°");
            temperature = temperatureUnit == 0 ? dailyForecastBean.getTempMaxC() : dailyForecastBean.getTempMaxF();
            temperature = Math.round(temperature);
            smallContentView.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(temperature) + "°");
            bigContentView.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(temperature) + "°");
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(NotificationIcons.getTempIcon(roundedTemperature));
        builder.setCustomContentView(smallContentView);
        builder.setContent(smallContentView);
        builder.setCustomBigContentView(bigContentView);
        // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP with
        // CLEAR_TOP reuses a running HomeActivity instead of stacking a new one.
        Intent intent = HomeActivity.createIntent(LocNotificationService.this, "ACTION_FROM_PUSH_NOTIFICATION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications
        // and refreshes its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(LocNotificationService.this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // High priority plus a full-screen intent asks for a heads-up display, while onlyAlertOnce
        // and setDefaults(0) keep repeated posts under the same id from sounding or vibrating
        // again.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSound(null);
        builder.setContentIntent(pendingIntent);
        builder.setFullScreenIntent(pendingIntent, true);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(0);
        NotificationManagerCompat.from(LocNotificationService.this).
                notify(NOTIFICATION_ID, builder.build());
        Analytics.onPushShown(this);
    }

    /**
     * Carries the three zipped results from combine to onCombined.
     */
    private static class WeatherSnapshot {

        private WeatherSnapshot(LocationModel location, CurrentConditionModel current, DailyForecastModel daily) {
            this.location = location;
            this.current = current;
            this.daily = daily;
        }

        LocationModel location;
        CurrentConditionModel current;
        DailyForecastModel daily;
    }
}
