/*
 * Drives a 2x1 home-screen widget with clocks set to the location's time zone, the city, today's
 * low and high, and the current icon, description, temperature and real-feel temperature. Its
 * background is black with the per-widget alpha read from AppWidgetConfig.classic21Config. Refresh
 * follows the same path as the 4x2 widget: a tap on btn_refresh sends ACTION_REFRESH back here,
 * which shows a progress bar and schedules a WorkScheduler update, and updateAllWidgets later
 * redraws each placed instance through updateWidget, which hides the progress bar again.
 */
package com.allara.live.weather.widget.channel.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

public class ClassicWeatherWidget21 extends AppWidgetProvider {
    /**
     * Distinct from the other providers' refresh actions, so taps on this widget reach only this
     * provider.
     */
    private static final String ACTION_REFRESH = "com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget21.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning here also skips super.onReceive, so actionless broadcasts reach no standard
        // callback.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case ACTION_REFRESH:
                // The spinner stays visible until updateWidget runs with new data.
                showProgress(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }

        // The base class handles only the standard widget actions, so ACTION_REFRESH is handled
        // only by the case above.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Pushes a fresh layout with only the refresh click bound to every instance, whatever ids
        // were passed.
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
        Analytics.logEvent("添加Widget");
        // onEnabled runs only when the first instance of this provider is placed, so this is not
        // logged for later instances.
        Analytics.logEvent("Widget相关", "添加widget种类", "classic_21");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Logged once per call, whatever the number of removed ids.
        Analytics.logEvent("移除Widget");
    }

    /**
     * A full update of all instances: views not set here show the layout's defaults until
     * updateWidget runs.
     */
    public static void refreshWidget(Context context) {
        ComponentName appName = new ComponentName(context, ClassicWeatherWidget21.class);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        bindRefreshClick(context, remoteViews);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(appName, remoteViews);
    }


    public static void bindRefreshClick(Context context, RemoteViews remoteViews) {
        // Request code 0 and no widget id in the intent mean one shared PendingIntent, so a tap on
        // any instance refreshes all of them.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, ClassicWeatherWidget21.class).setAction(ACTION_REFRESH), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent);
    }

    /**
     * Replaces every instance's views with a fresh layout that shows only the spinner; the
     * background alpha and data return with the next updateWidget.
     */
    public static void showProgress(Context context) {
        ComponentName appName = new ComponentName(context, ClassicWeatherWidget21.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);
        appWidgetManager.updateAppWidget(appName, remoteViews);
    }

    /**
     * A null current-condition resource skips all drawing; the forecast and location may be null.
     */
    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> currentWeatherModel, Resource<DailyForecastModel> dailyForecastModel, LocationModel locationModel) {
        if (currentWeatherModel == null) {
            return;
        }
        ComponentName appName = new ComponentName(context, ClassicWeatherWidget21.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(appName);
        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetId, currentWeatherModel, dailyForecastModel, locationModel);
            }
        }
    }

    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> currentWeatherModel, Resource<DailyForecastModel> dailyForecastModel, LocationModel locationModel) {
        if (currentWeatherModel == null) {
            return;
        }
        // Built from scratch for each widget, so the background and every field must be set again
        // on each call.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
        remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, remoteViews);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // background is black with the configured alpha
        int alpha = (int) (255 * AppWidgetConfig.getInstance().classic21Config.getAlpha(appWidgetId));
        remoteViews.setInt(R.id.widget_root, "setBackgroundColor", Color.argb(alpha, 0, 0, 0));

        //location time 设置
        if (locationModel != null && locationModel.getTimeZone() != null) {
            String timeZone = locationModel.getTimeZone().getName();
            // RemoteViews calls setTimeZone(String) on these views by reflection, so they follow
            // the location's zone rather than the device's.
            remoteViews.setString(R.id.tc_date, "setTimeZone", timeZone);
            remoteViews.setString(R.id.tc_time, "setTimeZone", timeZone);
            remoteViews.setString(R.id.tc_time_ap, "setTimeZone", timeZone);
            remoteViews.setTextViewText(R.id.tv_location, " | " + locationModel.getLocationName());
        }

        // Only the first forecast day is used; a unit setting of 0 picks Celsius and any other
        // value picks Fahrenheit, the low first, so 12 and 20 gives "12° ~ 20 °".
        if (dailyForecastModel != null && dailyForecastModel.data != null && dailyForecastModel.data.dailyForecasts != null && !dailyForecastModel.data.dailyForecasts.isEmpty()) {
            DailyForecastBean bean = dailyForecastModel.data.dailyForecasts.get(0);
            if (AppSettings.getTempUnit(context) == 0) {
                remoteViews.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", bean.getTempMinC(), bean.getTempMaxC()));
            } else {
                remoteViews.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", bean.getTempMinF(), bean.getTempMaxF()));
            }
        }

        // Non-null resource data is required for the icon, temperatures and the root click;
        // without it those keep the layout's defaults.
        CurrentConditionModel conditionModel = currentWeatherModel.data;
        //icon
        if (conditionModel != null) {
            //set weather icon
            remoteViews.setImageViewResource(R.id.img_icon, WeatherIconMapper.getIconRes(conditionModel.getIconId(), conditionModel.isDayTime()));
            //set weather description
            remoteViews.setTextViewText(R.id.tv_weather_desc, conditionModel.getWeatherDesc());

            //set temperature
            if (AppSettings.getTempUnit(context) == 0) {
                // Both values are rounded half up, so a real-feel of 18.5 is passed to the format
                // string as "19".
                remoteViews.setTextViewText(R.id.tv_temp, "" + (Math.round(conditionModel.getTempC())) + "°");
                //real feel
                remoteViews.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, "" + Math.round(conditionModel.getRealFeelTempC())));
            } else {
                remoteViews.setTextViewText(R.id.tv_temp, "" + (Math.round(conditionModel.getTempF())) + "°");
                //real feel
                remoteViews.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, "" + Math.round(conditionModel.getRealFeelTempF())));
            }

            // Tapping the widget body opens the home screen only once conditions have been drawn;
            // the refresh button keeps its own broadcast.
            remoteViews.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }

        // Sends the rebuilt views to this one instance only.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
