/*
 * Builds the plain ongoing notification: one compact custom view with the current temperature,
 * weather icon, description and, when a location is given, its name and country. Only the current
 * condition is required; if it is null the method returns null, and the hourly and daily arguments
 * are ignored. The rounded temperature in the saved unit also selects the small status-bar icon.
 */
package com.allara.live.weather.widget.channel.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.util.NotificationIcons;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

/**
 * 普通样式
 */
public class NormalNotification extends BaseNotification {

    protected NormalNotification(Context context, String channel) {
        super(context, channel);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel currentCondition, List<HourlyForecastModel> hourlyForecasts, DailyForecastModel dailyForecast, LocationModel location) {
        if (currentCondition == null) {
            return null;
        }
        int nowTemp;
        if (getTempUnit() == 0) {
            nowTemp = Math.round(currentCondition.getTempC());
        } else {
            nowTemp = Math.round(currentCondition.getTempF());
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_weather_normal);

        remoteViews.setTextViewText(R.id.tv_temp, nowTemp + "°");

        // With no location, that text view keeps whatever the layout defines.
        if (location != null) {
            remoteViews.setTextViewText(R.id.tv_weather_location, location.getLocationName() + ", " + location.getCountryName());
        }

        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getIconRes(currentCondition.getIconId(), currentCondition.isDayTime()));

        remoteViews.setTextViewText(R.id.tv_weather_desc, currentCondition.getWeatherDesc());

        builder.setSmallIcon(NotificationIcons.getTempIcon(nowTemp));

        // The same RemoteViews goes through both setCustomContentView and the older setContent
        // call.
        builder.setCustomContentView(remoteViews);

        builder.setContent(remoteViews);

        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps "clear all" from removing the notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        return notification;
    }
}
