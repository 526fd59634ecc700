/*
 * Drives a 4x2 home-screen weather widget that shows the current temperature, icon, background and
 * description, the location name, clocks set to the location's time, and today's low/high, plus a
 * refresh button. A tap on refresh sends a broadcast with this class's own action back to
 * onReceive, which shows the spinner through showLoading and asks WorkScheduler for an update.
 * onUpdate binds the button and schedules the same way. Fetched data comes in through
 * updateAllWidgets, which redraws each placed instance with updateWidgetContent and hides the
 * spinner again. Every push is a full RemoteViews update, so each builder binds the refresh click
 * again itself.
 */
package com.allara.live.weather.widget.channel.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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

/**
 * Implementation of App Widget functionality.
 */
public class NormalWeatherWidget42 extends AppWidgetProvider {

    /**
     * Marks refresh-button broadcasts. The intent built in bindRefreshClick names this class
     * explicitly, so the action comes back to this provider's onReceive.
     */
    private final static String refreshAction = "com.allara.live.weather.widget.channel.appwidget.NormalWeatherWidget42" +
            ".REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action returns here and never reaches super, so the framework
        // callbacks are skipped for it.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            // Handled before super so the spinner appears at once, then the data update is
            // requested.
            case refreshAction:
                showLoading(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }
        // AppWidgetProvider routes the update, enable, delete and options broadcasts to the
        // callbacks below; the switch above ignores them.
        super.onReceive(context, intent);
    }

    /**
     * Binds refresh on every instance before asking for data, so the button works even before any
     * content arrives. appWidgetIds is not read because updateWidget targets the whole component.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidget(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance of this provider is placed. It logs a generic add event and
        // a second event tagged with this widget kind, "normal_42".
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关", "添加widget种类", "normal_42");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Called once per removal batch, so one event is logged per call however many ids are
        // removed.
        Analytics.logEvent("移除Widget");
    }

    /**
     * Sends a RemoteViews holding only the refresh binding to every instance of this provider. As
     * a full update, it replaces whatever updateWidgetContent last drew.
     */
    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, NormalWeatherWidget42.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);

        // 刷新按钮
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    public static void bindRefreshClick(Context context, RemoteViews views) {
        Intent intent = new Intent(context, NormalWeatherWidget42.class).setAction(refreshAction);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for each distinct
        // intent. This intent's component and action differ from the other widget providers'
        // intents, so each provider keeps its own.
        views.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Shows the progress bar and hides refresh on all instances. The spinner stays until
     * updateWidgetContent swaps the two back.
     */
    public static void showLoading(Context context) {
        ComponentName thisWidget = new ComponentName(context, NormalWeatherWidget42.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, views);
    }

    public static void updateAllWidgets(Context context,
                                        Resource<CurrentConditionModel> currentData,
                                        Resource<DailyForecastModel> dailyData,
                                        LocationModel locationData) {
        // A null currentData skips every instance. With no placed instances the id array is empty
        // and nothing is drawn.
        if (currentData == null) {
            return;
        }

        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, NormalWeatherWidget42.class);
        int[] ids = instance.getAppWidgetIds(componentName);
        for (int id : ids) {
            updateWidgetContent(context, id, currentData, dailyData, locationData);
        }
    }

    /**
     * Builds a complete RemoteViews for one instance from scratch. Any section whose data is
     * missing keeps the layout's defaults.
     */
    public static void updateWidgetContent(Context context,
                                           int id,
                                           Resource<CurrentConditionModel> currentData,
                                           Resource<DailyForecastModel> dailyData,
                                           LocationModel location) {
        if (currentData == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        // Undoes showLoading and binds refresh again, because this full update replaces the
        // earlier views and their click handlers.
        views.setViewVisibility(R.id.progress_bar, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Calls setTimeZone on each clock view with the location's zone id, so date and time
        // follow the location, not the device. Without a zone, the clocks and the location name
        // keep their layout defaults.
        if (location != null && location.getTimeZone() != null) {
            // 拿location去更新时间
            String timeZoneId = location.getTimeZone().getName();
            views.setString(R.id.tc_date,"setTimeZone", timeZoneId);
            views.setString(R.id.tc_time,"setTimeZone", timeZoneId);
            views.setString(R.id.tc_time_ap,"setTimeZone", timeZoneId);

            views.setTextViewText(R.id.tv_location, location.getLocationName());
        }

        if (dailyData != null
                && dailyData.data != null
                && dailyData.data.dailyForecasts != null
                && !dailyData.data.dailyForecasts.isEmpty()) {
            // Only entry 0, today, is read. A unit setting of 0 selects Celsius and any other
            // value Fahrenheit, so a min of 12 and a max of 20 print as "12° / 20 °".
            DailyForecastBean dailyForecastBean = dailyData.data.dailyForecasts.get(0);
            // 获取今日最高温低温（温度单位 0 为摄氏度）
            if (AppSettings.getTempUnit(context) == 0) {
                views.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(),
                                "%d° / %d °",
                                dailyForecastBean.getTempMinC(),
                                dailyForecastBean.getTempMaxC()));
            } else {
                views.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(),
                                "%d° / %d °",
                                dailyForecastBean.getTempMinF(),
                                dailyForecastBean.getTempMaxF()));
            }
        }

        // When the resource holds no data, the icon, background, description, temperature and root
        // click are all skipped, so the root opens HomeActivity only after current conditions have
        // loaded.
        CurrentConditionModel current = currentData.data;
        if (current != null) {
            // 天气图标
            views.setImageViewResource(R.id.img_icon,
                    WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));
            views.setImageViewResource(R.id.img_bg,
                    WeatherIconMapper.getBackgroundRes(current.getIconId(), current.isDayTime()));

            // 天气描述
            views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
            // 温度
            if (AppSettings.getTempUnit(context) == 0) {
                // Math.round turns 21.6 into 22, which shows as "22°" with the unit label "C".
                views.setTextViewText(R.id.tv_temp, Math.round(current.getTempC()) + "°");
                views.setTextViewText(R.id.tv_temp_unit,"C");
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(current.getTempF()) + "°");
                views.setTextViewText(R.id.tv_temp_unit,"F");
            }

            //跳转到详情
            views.setOnClickPendingIntent(R.id.widget_root,
                    HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }
        // Pushes this one instance only, so other instances are drawn by their own calls.
        appWidgetManager.updateAppWidget(id, views);
    }
}
