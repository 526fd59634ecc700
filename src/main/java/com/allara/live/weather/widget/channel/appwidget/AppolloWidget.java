/*
 * Drives a 4x2 home-screen widget that shows a clock set to the location's time zone, the city,
 * today's low and high, and the current icon, description and temperature. Tapping btn_refresh
 * sends ACTION_REFRESH back to this provider, which shows a progress bar and asks WorkScheduler
 * for a weather update; onUpdate also rebinds the button and schedules an update. updateAllWidgets
 * takes fetched weather and calls updateWidget for each placed instance, which builds a full
 * RemoteViews, hides the progress bar and shows the button again. refreshWidget and showProgress
 * push their views to every instance at once through the provider's ComponentName.
 */
package com.allara.live.weather.widget.channel.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Calendar;
import java.util.Locale;

public class AppolloWidget extends AppWidgetProvider {

    /**
     * The action must match the intent built in bindRefreshClick and differs from the other
     * providers' refresh actions, so each provider handles only taps on its own widgets.
     */
    private static final String ACTION_REFRESH = "com.allara.live.weather.widget.channel.appwidget.clock.AppolloWidget.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning here also skips super.onReceive, so a broadcast without an action reaches none
        // of the standard callbacks.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            // The spinner is shown before scheduling, and it stays visible until updateWidget runs
            // with new data and hides it.
            case ACTION_REFRESH:
                showProgress(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }

        // The base class dispatches only the standard widget actions to onUpdate, onDeleted and
        // the others; ACTION_REFRESH matches none of them, so the case above is its only handler.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // refreshWidget ignores appWidgetIds and pushes views to every instance of this provider.
        refreshWidget(context);
        //触发天气更新
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled runs when the first instance of this provider is placed, so these events are
        // logged once then, not for each added instance.
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关", "添加widget种类", "clock_42");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Logged once per call, however many ids were removed together.
        Analytics.logEvent("移除Widget");
    }

    /**
     * updateAppWidget with a ComponentName replaces the views of all instances with this freshly
     * inflated layout, so text and icons show the layout's defaults until updateWidget runs again.
     */
    public static void refreshWidget(Context context) {
        ComponentName appName = new ComponentName(context, AppolloWidget.class);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
        bindRefreshClick(context, remoteViews);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(appName, remoteViews);
    }

    public static void bindRefreshClick(Context context, RemoteViews remoteViews) {
        // Request code 0 with FLAG_UPDATE_CURRENT gives all instances one shared PendingIntent,
        // and the intent carries no widget id, so a tap on any instance refreshes all of them.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AppolloWidget.class).setAction(ACTION_REFRESH), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent);
    }

    /**
     * Also a full update of every instance with a fresh layout; the refresh button is hidden here,
     * so its missing click binding has no effect until updateWidget binds it again.
     */
    public static void showProgress(Context context) {
        ComponentName appName = new ComponentName(context, AppolloWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
        remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);
        appWidgetManager.updateAppWidget(appName, remoteViews);
    }

    /**
     * Nothing is drawn when the current-condition resource is null; the forecast and location may
     * be null and their parts are then skipped.
     */
    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> currentWeatherModel, Resource<DailyForecastModel> dailyForecastModel, LocationModel locationModel) {
        if (currentWeatherModel == null) {
            return;
        }
        ComponentName appName = new ComponentName(context, AppolloWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(appName);
        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId, currentWeatherModel, dailyForecastModel, locationModel);
            }
        }
    }

    /**
     * The views are rebuilt from a fresh layout on each call, so every field shown must be set
     * again here or it reverts to the layout's default.
     */
    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> currentWeatherModel, Resource<DailyForecastModel> dailyForecastModel, LocationModel locationModel) {
        if (currentWeatherModel == null) {
            return;
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
        // This ends the loading state set by showProgress.
        remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
        remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, remoteViews);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        //location time 设置
        if (locationModel != null) {
            // The calendar is used only to pick the AM or PM label; without a location time zone
            // it uses the device's default zone.
            Calendar calendar = Calendar.getInstance();
            if (locationModel.getTimeZone() != null) {
                // RemoteViews calls setTimeZone(String) on each view by reflection, so these views
                // must offer that method as remotable, and they then follow the location's zone
                // instead of the device's.
                remoteViews.setString(R.id.widget_minite, "setTimeZone", locationModel.getTimeZone().getName());
                remoteViews.setString(R.id.time_up, "setTimeZone", locationModel.getTimeZone().getName());
                remoteViews.setString(R.id.time_down, "setTimeZone", locationModel.getTimeZone().getName());
                remoteViews.setString(R.id.widget_hour, "setTimeZone", locationModel.getTimeZone().getName());
                remoteViews.setString(R.id.time_day, "setTimeZone", locationModel.getTimeZone().getName());
                calendar.setTimeZone(locationModel.getTimeZone().toTimeZone());
            }

            // show either the AM or the PM label
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                remoteViews.setViewVisibility(R.id.time_up, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.time_down, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.time_up, View.GONE);
                remoteViews.setViewVisibility(R.id.time_down, View.VISIBLE);
            }
            //location name
            remoteViews.setTextViewText(R.id.city, locationModel.getLocationName());
        }
        //点击时间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Request code 0 with FLAG_UPDATE_CURRENT means this intent is shared by every
            // instance, and the last extras written win.
            PendingIntent clickIntent = PendingIntent.getActivity(context, 0, DensityUtil.createLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.widget_minite, clickIntent);
            remoteViews.setOnClickPendingIntent(R.id.widget_hour, clickIntent);
        }

        // Only the first entry of the forecast list is used; a unit setting of 0 picks the Celsius
        // getters and any other value picks the Fahrenheit ones.
        if (dailyForecastModel != null && dailyForecastModel.data != null && dailyForecastModel.data.dailyForecasts != null && !dailyForecastModel.data.dailyForecasts.isEmpty()) {
            DailyForecastBean dailyForecastBean = dailyForecastModel.data.dailyForecasts.get(0);
            //set max & min temp
            if (AppSettings.getTempUnit(context) == 0) {
                // The low comes first, so a low of 12 and a high of 20 gives "12°/20 °".
                remoteViews.setTextViewText(R.id.max_min, String.format(Locale.getDefault(), "%d°/%d °", dailyForecastBean.getTempMinC(), dailyForecastBean.getTempMaxC()));
            } else {
                remoteViews.setTextViewText(R.id.max_min, String.format(Locale.getDefault(), "%d°/%d °", dailyForecastBean.getTempMinF(), dailyForecastBean.getTempMaxF()));
            }
        }

        // The resource may be non-null while its data is null; then the icon, description,
        // temperature and root click are all left unset.
        CurrentConditionModel conditionModel = currentWeatherModel.data;
        //icon
        if (conditionModel != null) {
            //set weather icon
            remoteViews.setImageViewResource(R.id.img_icon, WeatherIconMapper.getIconRes(conditionModel.getIconId(), conditionModel.isDayTime()));
            //set weather description
            remoteViews.setTextViewText(R.id.des, conditionModel.getWeatherDesc());

            //set temperature
            if (AppSettings.getTempUnit(context) == 0) {
                // Math.round rounds half up, so 21.6 shows as "22°" and 21.5 as "22°".
                remoteViews.setTextViewText(R.id.temp, "" + (Math.round(conditionModel.getTempC())) + "°");
            } else {
                remoteViews.setTextViewText(R.id.temp, "" + (Math.round(conditionModel.getTempF())) + "°");
            }

            // The root click is bound only when current conditions are present.
            remoteViews.setOnClickPendingIntent(R.id.view_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }

        // Updating by id sends these views to this one instance only.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
