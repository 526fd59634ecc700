/*
 * Drives a clock-style weather widget. Tapping refresh broadcasts refreshAction back to this
 * provider, which shows a progress bar on every instance and asks WorkScheduler for an update.
 * onUpdate resets all instances to the bare layout with the refresh click. updateAllWidgets feeds
 * the fetched data to updateWidget for each placed instance. updateWidget rebuilds the full view
 * tree: it sets four time zone views, the city, a launch click on widget_time, today's range and
 * the current readings, with no background alpha.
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
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

public class ClockSenseWidget extends AppWidgetProvider {

    /**
     * Sent only to this class by bindRefreshClick, so it never triggers another provider's
     * refresh.
     */
    private static final String refreshAction = "com.allara.live.weather.widget.channel.appwidget.ClockSenseWidget.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents or actions leave before super, so no framework callback runs for them.
        if (intent == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            // A custom action that super.onReceive ignores; the refresh is handled entirely here.
            case refreshAction: {
                showRefreshing(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
            }
        }
        // Standard widget broadcasts reach onUpdate, onEnabled and onDeleted through super.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Resets all instances to bare views; the work scheduled next is expected to bring the
        // data back.
        ClockSenseWidget.refreshViews(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Only delegates, so a resize does not rebuild anything.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance of this provider is placed; the kind is tagged clock_42.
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
        // A single event per call regardless of how many ids are removed.
        Analytics.logEvent("移除Widget");
    }

    public static void refreshViews(Context context) {
        ComponentName me = new ComponentName(context, ClockSenseWidget.class);
        // Applies to every instance through the ComponentName, dropping any text set earlier.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        bindRefreshClick(context, rv);
        AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
    }

    public static void bindRefreshClick(Context context, RemoteViews rv) {
        // Shared by all instances through request code 0 and FLAG_UPDATE_CURRENT. Without a widget
        // id in the intent, tapping any instance refreshes them all.
        PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 0,
            new Intent(context, ClockSenseWidget.class).setAction(refreshAction),
            PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.btn_refresh, refreshIntent);
    }

    /**
     * Full update of every instance. updateWidget later hides progress_bar again.
     */
    public static void showRefreshing(Context context) {
        ComponentName me = new ComponentName(context, ClockSenseWidget.class);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        // No click is bound here, and the hidden refresh button stays untappable until
        // updateWidget rebinds it.
        rv.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        rv.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
    }

    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> currentConditionResource,
                                  Resource<DailyForecastModel> dailyForecastResource, LocationModel locationModel) {
        // A null resource or no placed instances means no view changes.
        if (currentConditionResource == null) return;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, ClockSenseWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int id : appWidgetIds) {
            updateWidget(context, id, currentConditionResource, dailyForecastResource, locationModel);
        }
    }

    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> currentConditionResource,
                              Resource<DailyForecastModel> dailyForecastResource, LocationModel locationModel) {
        // Returning here leaves a visible progress bar in place for this instance.
        if (currentConditionResource == null) return;

        // The whole tree is replaced on update, so visibility and the refresh click are set again
        // below.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        views.setViewVisibility(R.id.progress_bar, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The city name is set whenever a model exists; the time zone calls additionally need a
        // zone.
        if (locationModel != null) {
            if(locationModel.getTimeZone() != null) {
                String timeZoneId = locationModel.getTimeZone().getName();
                // setTimeZone is invoked by name on all four views, so they follow the location's
                // zone.
                views.setString(R.id.tc_week, "setTimeZone", timeZoneId);
                views.setString(R.id.tv_hour, "setTimeZone", timeZoneId);
                views.setString(R.id.tc_munite, "setTimeZone", timeZoneId);
                views.setString(R.id.tc_date, "setTimeZone", timeZoneId);
            }

            views.setTextViewText(R.id.tv_city_sense, locationModel.getLocationName());

        }

        // Bound only on KitKat and later. It uses request code 0 with FLAG_UPDATE_CURRENT, and
        // DensityUtil.createLaunchIntent decides what it opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            views.setOnClickPendingIntent(R.id.widget_time, PendingIntent.getActivity(context,
                    0, DensityUtil.createLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // Only the first daily forecast counts. A null or empty list keeps the range at its layout
        // text.
        if (dailyForecastResource != null && dailyForecastResource.data != null && dailyForecastResource.data.dailyForecasts != null && !dailyForecastResource.data.dailyForecasts.isEmpty()) {
            DailyForecastBean dailyForecast = dailyForecastResource.data.dailyForecasts.get(0);

            if(AppSettings.getTempUnit(context) == 0) {
                // Minimum first with a slash, e.g. 12 and 20 give "12° / 20 °"; unit 0 picks
                // Celsius, any other value Fahrenheit.
                views.setTextViewText(R.id.tv_temp_max_min_sense, String.format(Locale.getDefault(), "%d° / %d °", dailyForecast.getTempMinC(), dailyForecast.getTempMaxC()));
            } else {
                views.setTextViewText(R.id.tv_temp_max_min_sense, String.format(Locale.getDefault(), "%d° / %d °", dailyForecast.getTempMinF(), dailyForecast.getTempMaxF()));
            }
        }

        CurrentConditionModel currentConditionModel = currentConditionResource.data;
        if (currentConditionModel != null) {

            // The icon is chosen from the condition id together with day or night.
            int iconResId = WeatherIconMapper.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime());
            views.setImageViewResource(R.id.img_weather_icon_sense, iconResId);

            // The weather description is written into widget_sense_tem_value.
            views.setTextViewText(R.id.widget_sense_tem_value, currentConditionModel.getWeatherDesc());

            if(AppSettings.getTempUnit(context) == 0) {
                // Rounded to a whole degree, e.g. 21.6 becomes "22°".
                views.setTextViewText(R.id.tv_temp_value_sense, Math.round(currentConditionModel.getTempC()) + "°");
            } else {
                views.setTextViewText(R.id.tv_temp_value_sense, Math.round(currentConditionModel.getTempF()) + "°");
            }

            // The root opens HomeActivity only when current data exists.
            views.setOnClickPendingIntent(R.id.view_widget_root_sense, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));

        }

        // Pushes the rebuilt tree to this instance alone.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
