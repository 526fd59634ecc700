/*
 * Drives a 4x2 transparent weather widget. Tapping refresh broadcasts refreshAction back here,
 * which shows a progress bar on all instances and asks WorkScheduler for an update. onUpdate puts
 * the bare layout with the refresh click on every instance. updateAllWidgets hands the fetched
 * data to updateWidget for each placed instance, which rebuilds the full view tree with background
 * alpha, clock time zones, location and current readings. Its view-pushing helpers are private, so
 * code in other classes reaches these views only through updateAllWidgets and updateWidget.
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
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

public class ClassicWeatherWidget42 extends AppWidgetProvider {
    /**
     * Distinct per provider, and the refresh intent names this class explicitly, so taps here
     * reach only this receiver.
     */
    private static final String refreshAction = "com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget42.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning on a null intent or action also skips super, so no callback below runs for it.
        if (intent == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            // super.onReceive does not know this action, so the progress bar and scheduled update
            // come only from here.
            case refreshAction: {
                showRefreshing(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
            }
        }
        // super dispatches the standard broadcasts to onUpdate, onEnabled and onDeleted below.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Wipes every instance back to layout defaults; the scheduled update is what fills data
        // back in.
        ClassicWeatherWidget42.refreshViews(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Only delegates; a resize keeps the current views.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Fires when the first instance is placed. The second event records the kind as
        // classic_42.
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关", "添加widget种类", "classic_42");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // One event per call, however many ids are deleted.
        Analytics.logEvent("移除Widget");
    }

    private static void refreshViews(Context context) {
        ComponentName me = new ComponentName(context, ClassicWeatherWidget42.class);
        // The ComponentName form of updateAppWidget applies this bare layout to every instance.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
        bindRefreshClick(context, rv);
        AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
    }

    private static void bindRefreshClick(Context context, RemoteViews rv) {
        // Request code 0 and FLAG_UPDATE_CURRENT make all instances share one PendingIntent with
        // no widget id, so any tap refreshes every instance.
        PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 0,
            new Intent(context, ClassicWeatherWidget42.class).setAction(refreshAction),
            PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.btn_refresh, refreshIntent);
    }

    /**
     * Full update of every instance. updateWidget later hides progress_bar again.
     */
    private static void showRefreshing(Context context) {
        ComponentName me = new ComponentName(context, ClassicWeatherWidget42.class);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
        // No click is bound in this tree, and the hidden button cannot be tapped until
        // updateWidget restores and rebinds it.
        rv.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        rv.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
    }

    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> currentConditionResource,
                                  Resource<DailyForecastModel> dailyForecastResource, LocationModel locationModel) {
        // Nothing happens without a current-condition resource, or when no instance is placed.
        if (currentConditionResource == null) return;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, ClassicWeatherWidget42.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int id : appWidgetIds) {
            updateWidget(context, id, currentConditionResource, dailyForecastResource, locationModel);
        }
    }

    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> currentConditionResource,
                              Resource<DailyForecastModel> dailyForecastResource, LocationModel locationModel) {
        // A null resource returns early, so a progress bar shown earlier stays visible.
        if (currentConditionResource == null) return;

        // A fresh tree replaces the instance's views outright, so visibility and the refresh click
        // must be set again.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
        views.setViewVisibility(R.id.progress_bar, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Alpha is scaled by 255 and truncated; e.g. 0.25 gives 63, a mostly transparent black.
        // The stored value is expected to lie from 0 to 1.
        float transparent = AppWidgetConfig.getInstance().classic42Config.getAlpha(appWidgetId);
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb((int) (transparent * 255), 0, 0, 0));

        // Time zones and location are set only when the model and its zone are both present;
        // otherwise they stay at layout defaults.
        if (locationModel != null && locationModel.getTimeZone() != null) {
            String timeZoneId = locationModel.getTimeZone().getName();
            // setTimeZone is called by name, so these views follow the location's zone.
            views.setString(R.id.tc_date, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZoneId);

            // Written without any prefix.
            views.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        }

        CurrentConditionModel currentConditionModel = currentConditionResource.data;
        if (currentConditionModel != null) {

            int iconResId = WeatherIconMapper.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime());
            views.setImageViewResource(R.id.img_icon, iconResId);

            views.setTextViewText(R.id.tv_weather_desc, currentConditionModel.getWeatherDesc());

            // Unit 0 shows Celsius with "C" in tv_temp_unit; any other value shows Fahrenheit with
            // "F", e.g. 70.4 becomes "70°" and "F".
            if(AppSettings.getTempUnit(context) == 0) {
                views.setTextViewText(R.id.tv_temp, Math.round(currentConditionModel.getTempC()) + "°");
                views.setTextViewText(R.id.tv_temp_unit, "C");
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(currentConditionModel.getTempF()) + "°");
                views.setTextViewText(R.id.tv_temp_unit, "F");
            }

            // The root click to HomeActivity exists only when current data was present.
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }

        // Updates only this instance id.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
