/*
 * Drives a home-screen weather widget showing current conditions, today's low/high and a grid of
 * up to four following days. A refresh tap broadcasts this class's own action to onReceive, which
 * shows the spinner and asks WorkScheduler for an update. onUpdate binds the button and schedules
 * the same way. Data comes in through updateAllWidgets, which rebuilds each placed instance in
 * updateWidgetContent. Weekday labels use the location's time zone, or the device zone when no
 * location is given. Every push is a full RemoteViews update, so each builder binds the refresh
 * click again.
 */
package com.allara.live.weather.widget.channel.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DateFormatter;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Implementation of App Widget functionality.
 */
public class WeatherDailyWidget extends AppWidgetProvider {

    private final static String tag = "WeatherDailyWidget";
    /**
     * Marks refresh broadcasts. The explicit component in bindRefreshClick sends them back to this
     * provider only.
     */
    private final static String refreshAction = "com.allara.live.weather.widget.channel.appwidget.WeatherDailyWidget" +
            ".REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action leaves here and never reaches super.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            // Handled before super so the loading state shows at once, then the data update is
            // requested.
            case refreshAction:
                showLoading(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }

        // super routes the framework's update, enable and delete broadcasts to the callbacks
        // below.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Binds refresh on every instance before requesting data. appWidgetIds is ignored because
        // updateWidget targets the whole component.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidget(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance is placed. It logs a generic add event and one tagged with
        // this kind, "widget_daily".
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关", "添加widget种类", "widget_daily");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Logs one removal event per call, not one per id in the batch.
        Analytics.logEvent("移除Widget");
    }

    /**
     * A full update holding only the refresh binding, applied to every instance. It replaces
     * whatever updateWidgetContent drew last.
     */
    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, WeatherDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_daily);

        // 刷新按钮
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    public static void bindRefreshClick(Context context, RemoteViews views) {
        Intent intent = new Intent(context, WeatherDailyWidget.class).setAction(refreshAction);

        // Request code 0 with FLAG_UPDATE_CURRENT gives one reusable PendingIntent for this
        // component and action, kept apart from the other providers' intents.
        views.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Shows the progress bar and hides refresh on all instances, until updateWidgetContent swaps
     * them back.
     */
    public static void showLoading(Context context) {
        ComponentName thisWidget = new ComponentName(context, WeatherDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_daily);
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);

        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, views);
    }


    public static void updateAllWidgets(Context context,
                                        Resource<CurrentConditionModel> currentData,
                                        Resource<DailyForecastModel> dailyData,
                                        LocationModel locationData) {
        // A null currentData draws nothing, even when daily data is present. An empty id array
        // means no instance is placed and the loop does nothing.
        if (currentData == null) {
            return;
        }

        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WeatherDailyWidget.class);
        int[] ids = instance.getAppWidgetIds(componentName);
        for (int id : ids) {
            updateWidgetContent(context, id, currentData, dailyData, locationData);
        }
    }

    /**
     * Rebuilds one instance from a fresh RemoteViews. Any section whose data is missing keeps the
     * layout's defaults.
     */
    public static void updateWidgetContent(Context context,
                                           int id,
                                           Resource<CurrentConditionModel> currentData,
                                           Resource<DailyForecastModel> dailyData,
                                           LocationModel location) {
        if (currentData == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_daily);
        // Undoes the loading state and binds refresh again, because this full update drops earlier
        // click handlers.
        views.setViewVisibility(R.id.progress_bar, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, views);

        // The device zone is used for day labels when location is null. A given location supplies
        // both the city text and the zone.
        TimeZone timeZone = TimeZone.getDefault();
        if (location != null) {
            // 地点
            views.setTextViewText(R.id.tv_city, location.getLocationName());
            timeZone = location.getTimeZone().toTimeZone();
        }

        // Runs only with a non-empty list. The grid is emptied first so only the rows added below
        // appear.
        if (dailyData != null
                && dailyData.data != null
                && dailyData.data.dailyForecasts != null
                && !dailyData.data.dailyForecasts.isEmpty()) {
            // 显示今日最高/低温及之后几天的预报（温度单位 0 为摄氏度）
            views.removeAllViews(R.id.grid_daily_weather);
            // Entry 0 fills today's low/high and entries 1 to count-1 become grid rows, so there
            // are at most four rows. Seven entries give count 5 and rows for entries 1–4; a single
            // entry fills only the header and leaves the grid empty.
            int count = Math.min(5, dailyData.data.dailyForecasts.size());
            for (int i = 0; i < count; i++) {
                DailyForecastBean dailyForecastBean = dailyData.data.dailyForecasts.get(i);
                if (i == 0) {
                    // A unit setting of 0 means Celsius and anything else Fahrenheit. A min of 12
                    // and a max of 20 show as "12° ~ 20 °".
                    if (AppSettings.getTempUnit(context) == 0) {
                        views.setTextViewText(R.id.tv_temp_max_min,
                                String.format(Locale.getDefault(),
                                        "%d° ~ %d °",
                                        dailyForecastBean.getTempMinC(),
                                        dailyForecastBean.getTempMaxC()));
                    } else {
                        views.setTextViewText(R.id.tv_temp_max_min,
                                String.format(Locale.getDefault(),
                                        "%d° ~ %d °",
                                        dailyForecastBean.getTempMinF(),
                                        dailyForecastBean.getTempMaxF()));
                    }
                } else {
                    // Each later day gets its own item layout, added to the grid in list order.
                    RemoteViews dailyItem = new RemoteViews(context.getPackageName(), R.layout.widget_item_daily);

                    // DateFormatter gets the entry's epoch millis together with timeZone, so the
                    // weekday is worked out for the chosen zone.
                    dailyItem.setTextViewText(R.id.tv_week_day,
                            DateFormatter.formatDayOfWeek(dailyForecastBean.getEpochDateMillis(), timeZone));
                    if (AppSettings.getTempUnit(context)
                            == 0) {
                        // Locale.ENGLISH fixes the number format of rows, for example "12°/20°",
                        // while the header uses the default locale.
                        dailyItem.setTextViewText(R.id.tv_item_temp,
                                String.format(Locale.ENGLISH, "%d°/%d°",
                                        dailyForecastBean.getTempMinC(),
                                        dailyForecastBean.getTempMaxC()));
                    } else {
                        dailyItem.setTextViewText(R.id.tv_item_temp,
                                String.format(Locale.ENGLISH, "%d°/%d°",
                                        dailyForecastBean.getTempMinF(),
                                        dailyForecastBean.getTempMaxF()));
                    }
                    // Rows always ask for the daytime icon of each forecast day.
                    dailyItem.setImageViewResource(R.id.img_weather_item_icon,
                            WeatherIconMapper.getIconRes(dailyForecastBean.getDayIcon(), true));

                    views.addView(R.id.grid_daily_weather, dailyItem);
                }
            }
        }

        // With no current data, the icon, description, temperature and background keep their
        // layout defaults.
        CurrentConditionModel current = currentData.data;
        if (current != null) {
            // 天气图标
            views.setImageViewResource(R.id.img_weather_icon,
                    WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));
            // 天气描述
            views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
            // 温度
            if (AppSettings.getTempUnit(context) == 0) {
                // Math.round turns 21.6 into "22°". This layout has no separate unit label.
                views.setTextViewText(R.id.tv_temp_value, Math.round(current.getTempC()) + "°");
            } else {
                views.setTextViewText(R.id.tv_temp_value, Math.round(current.getTempF()) + "°");
            }

            views.setImageViewResource(R.id.img_weather_icon,
                    WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));
            views.setImageViewResource(R.id.img_weather_bg,
                    WeatherIconMapper.getBackgroundRes(current.getIconId(), current.isDayTime()));
        }

        //跳转到详情
        views.setOnClickPendingIntent(R.id.view_widget_root,
                HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));

        // The root click to HomeActivity, set just above, is bound even without current data. The
        // finished views are then pushed to this single instance.
        AppWidgetManager.getInstance(context).updateAppWidget(id, views);
    }
}
