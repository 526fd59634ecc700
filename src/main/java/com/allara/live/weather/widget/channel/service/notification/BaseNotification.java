/*
 * Shared base for the app's weather notifications. The constructor prepares one
 * NotificationCompat.Builder on the given channel that opens the home screen when tapped and plays
 * no sound, vibration or default effects. Subclasses fill that same builder in buildNotification.
 * Because the builder is a single field, each build on an instance starts from whatever the
 * earlier builds left on it. Helper methods supply the package name, the saved temperature unit
 * and a pending intent to the theme screen, which subclasses attach to their switch button.
 */
package com.allara.live.weather.widget.channel.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.settings.TempUnit;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.style.ThemeStyleActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

public abstract class BaseNotification {

    protected final Context context;
    protected NotificationCompat.Builder builder;

    protected BaseNotification(Context context, String channel) {
        this.context = context;
        builder = new NotificationCompat.Builder(context, channel);
        Intent intent = HomeActivity.createIntent(context, "ACTION_FROM_NOTIFICATION");
        // CLEAR_TOP with SINGLE_TOP brings back an existing home screen instead of stacking a new
        // copy; NEW_TASK is needed because the launch comes from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and refreshes
        // its extras rather than creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setContentIntent(pendingIntent);
        // Null sound and vibration plus setDefaults(0) keep every posted update silent despite the
        // maximum priority.
        builder.setSound(null);
        builder.setVibrate(null);
        builder.setAutoCancel(false);
        builder.setDefaults(0);
    }

    public PendingIntent getThemePendingIntent() {
        Intent intent = ThemeStyleActivity.createIntent(context, "ACTION_SHOW_NOTIFICATION_THEME");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public abstract Notification buildNotification(CurrentConditionModel currentCondition, List<HourlyForecastModel> hourlyForecasts, DailyForecastModel dailyForecast,
                                                   LocationModel location);

    protected final String getPackageName() {
        return context.getPackageName();
    }

    protected final @TempUnit
    int getTempUnit() {
        return AppSettings.getTempUnit(context);
    }
}
