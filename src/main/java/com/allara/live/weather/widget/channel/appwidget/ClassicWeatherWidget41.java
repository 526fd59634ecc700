/*
 * Drives a 4x1 transparent home-screen weather widget. Tapping refresh sends refreshAction back to
 * this provider, which shows a progress bar on every instance and asks WorkScheduler for an
 * update. onUpdate resets all instances to the bare layout with only the refresh click bound.
 * updateAllWidgets passes the fetched current-condition, forecast and location data to
 * updateWidget once per placed instance. updateWidget rebuilds the whole view tree: it hides the
 * progress bar and fills in the background alpha, clock time zones, today's range and the current
 * readings.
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
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

public class ClassicWeatherWidget41 extends AppWidgetProvider {

    /**
     * Matched in onReceive. bindRefreshClick puts it on an explicit intent to this class, so only
     * this provider receives it.
     */
    private static final String refreshAction = "com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget41.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action returns before super, so the framework never dispatches it to
        // onUpdate or the other callbacks.
        if (intent == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            // super.onReceive ignores this custom action, so the refresh work happens only here.
            case refreshAction: {
                showRefreshing(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
            }
        }
        // super routes the standard widget broadcasts, such as update, enable and delete, to the
        // overridden callbacks below.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Weather text is not restored here; it returns only when updateAllWidgets runs.
        ClassicWeatherWidget41.refreshViews(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Only delegates, so resizing an instance rebuilds nothing.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance of this provider is placed. The second event tags the
        // widget kind as classic_41.
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关", "添加widget种类", "classic_41");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Logs one event per broadcast, even when appWidgetIds holds several ids.
        Analytics.logEvent("移除Widget");
    }

    public static void refreshViews(Context context) {
        ComponentName me = new ComponentName(context, ClassicWeatherWidget41.class);
        // Updating by ComponentName replaces the views of every instance at once. Text set earlier
        // falls back to the layout defaults until updateWidget runs again.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        bindRefreshClick(context, rv);
        AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
    }

    public static void bindRefreshClick(Context context, RemoteViews rv) {
        // Request code 0 with FLAG_UPDATE_CURRENT gives one shared PendingIntent for all
        // instances. The intent carries no widget id, so a tap on any instance refreshes them all.
        PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 0,
            new Intent(context, ClassicWeatherWidget41.class).setAction(refreshAction),
            PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.btn_refresh, refreshIntent);
    }

    /**
     * Also a full update of every instance. updateWidget later hides progress_bar again.
     */
    public static void showRefreshing(Context context) {
        ComponentName me = new ComponentName(context, ClassicWeatherWidget41.class);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        // This RemoteViews binds no click, and the hidden refresh button cannot be tapped again
        // until updateWidget shows and rebinds it.
        rv.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        rv.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
    }

    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> currentConditionResource,
                                  Resource<DailyForecastModel> dailyForecastResource, LocationModel locationModel) {
        // Without current-condition data no instance is touched. An empty id array also leaves the
        // loop with nothing to do.
        if (currentConditionResource == null) return;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, ClassicWeatherWidget41.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int id : appWidgetIds) {
            updateWidget(context, id, currentConditionResource, dailyForecastResource, locationModel);
        }
    }

    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> currentConditionResource,
                              Resource<DailyForecastModel> dailyForecastResource, LocationModel locationModel) {
        // A null resource leaves this instance as it is, progress bar included.
        if (currentConditionResource == null) return;

        // Built from scratch because the final updateAppWidget replaces the whole view tree. That
        // is why the progress bar, refresh button and refresh click are set again here.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        views.setViewVisibility(R.id.progress_bar, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The stored alpha is scaled by 255 and truncated; e.g. 0.5 gives 127, a half-transparent
        // black background. The scaling assumes a value from 0 to 1.
        float transparent = AppWidgetConfig.getInstance().classic41Config.getAlpha(appWidgetId);
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb((int) (transparent * 255), 0, 0, 0));

        // Time zone and location are written only when a zone is known; otherwise these views keep
        // their layout defaults.
        if (locationModel != null && locationModel.getTimeZone() != null) {
            String timeZoneId = locationModel.getTimeZone().getName();
            // setTimeZone is invoked by name on each view, so all three follow the location's zone
            // rather than the device's.
            views.setString(R.id.tc_date, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZoneId);

            views.setTextViewText(R.id.tv_location, " | " + locationModel.getLocationName());
        }


        // Only the first daily forecast is read. A null or empty list leaves the range text at its
        // layout default.
        if (dailyForecastResource != null && dailyForecastResource.data != null && dailyForecastResource.data.dailyForecasts != null && !dailyForecastResource.data.dailyForecasts.isEmpty()) {
            DailyForecastBean dailyForecast = dailyForecastResource.data.dailyForecasts.get(0);
            // Unit 0 selects the Celsius getters; any other value selects the Fahrenheit ones.
            if(AppSettings.getTempUnit(context) == 0) {
                // The minimum comes first; e.g. 12 and 20 give "12° ~ 20 °". The %d pattern needs
                // integer values from the getters.
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecast.getTempMinC(), dailyForecast.getTempMaxC()));
            } else {
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecast.getTempMinF(), dailyForecast.getTempMaxF()));
            }
        }

        CurrentConditionModel currentConditionModel = currentConditionResource.data;
        if (currentConditionModel != null) {

            // The icon depends on both the condition id and whether it is day or night.
            int iconResId = WeatherIconMapper.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime());
            views.setImageViewResource(R.id.img_icon, iconResId);

            views.setTextViewText(R.id.tv_weather_desc, currentConditionModel.getWeatherDesc());

            if(AppSettings.getTempUnit(context) == 0) {
                // Rounded to the nearest whole degree, e.g. 21.6 shows as "22°". The feels-like
                // value is rounded the same way and passed as a string into the real_feel_format
                // resource.
                views.setTextViewText(R.id.tv_temp, Math.round(currentConditionModel.getTempC()) + "°");
                views.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, "" + Math.round(currentConditionModel.getRealFeelTempC())));
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(currentConditionModel.getTempF()) + "°");
                views.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, "" + Math.round(currentConditionModel.getRealFeelTempF())));
            }

            // The root opens HomeActivity only when current data is present; otherwise the rebuilt
            // views carry no root click.
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }
        
        // Targets just this instance, unlike the ComponentName updates in refreshViews and
        // showRefreshing.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
