/*
 * Drives a transparent-style home-screen weather widget with a clock and weekday set to the
 * location's time, current conditions, today's low/high and a grid of up to four later days. A
 * refresh tap broadcasts this class's action to onReceive, which shows the spinner and asks
 * WorkScheduler for an update. onUpdate binds the button and schedules the same way. Data comes in
 * through updateAllWidgets, which rebuilds each placed instance in updateWidgetContent. Each push
 * is a full RemoteViews update, so refresh is bound again on every build.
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
public class WeatherTransparentDailyWidget extends AppWidgetProvider {

    private final static String tag = "WeatherDailyWidget";
    /**
     * Public, so other classes can name this action when building a refresh intent. Matching it in
     * onReceive triggers the loading state.
     */
    public final static String refreshAction = "com.allara.live.weather.widget.channel.appwidget" +
            ".WeatherTransparentDailyWidget.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action returns here and skips super, so framework callbacks do not run
        // for it.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            // Handled before super so the spinner shows at once, then the data update is
            // requested.
            case refreshAction:
                showLoading(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }

        // super routes the update, enable and delete broadcasts to the callbacks below.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Binds refresh on every instance before asking for data. appWidgetIds is not read because
        // updateWidget targets the whole component.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidget(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance is placed. It logs a generic add event and one tagged
        // "widget_transparent_daily".
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关", "添加widget种类", "widget_transparent_daily");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Logs one removal event per call, whatever the number of ids.
        Analytics.logEvent("移除Widget");
    }

    /**
     * A full update carrying only the refresh binding, applied to every instance. It replaces the
     * content drawn by updateWidgetContent.
     */
    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, WeatherTransparentDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);

        // 刷新按钮
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    public static void bindRefreshClick(Context context, RemoteViews views) {
        Intent intent = new Intent(context, WeatherTransparentDailyWidget.class).setAction(refreshAction);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this component and
        // action, separate from the other providers' intents.
        views.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Shows the progress bar and hides refresh on all instances until updateWidgetContent swaps
     * them back.
     */
    public static void showLoading(Context context) {
        ComponentName thisWidget = new ComponentName(context, WeatherTransparentDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);

        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, views);
    }


    public static void updateAllWidgets(Context context,
                                        Resource<CurrentConditionModel> currentData,
                                        Resource<DailyForecastModel> dailyData,
                                        LocationModel locationData) {
        // A null currentData skips every instance. When no instance is placed, the id array is
        // empty and nothing happens.
        if (currentData == null) {
            return;
        }

        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WeatherTransparentDailyWidget.class);
        int[] ids = instance.getAppWidgetIds(componentName);
        for (int id : ids) {
            updateWidgetContent(context, id, currentData, dailyData, locationData);
        }
    }

    /**
     * Builds one instance's views from scratch. Missing sections keep the layout's defaults.
     */
    public static void updateWidgetContent(Context context,
                                           int id,
                                           Resource<CurrentConditionModel> currentData,
                                           Resource<DailyForecastModel> dailyData,
                                           LocationModel location) {
        if (currentData == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
        // Undoes showLoading and binds refresh again, because a full update discards the earlier
        // handlers.
        views.setViewVisibility(R.id.progress_bar, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        bindRefreshClick(context, views);

        // The device zone is used for day labels when location is null. A location supplies the
        // city name, the zone for the labels and the zone id passed to the clock views.
        TimeZone timeZone = TimeZone.getDefault();
        if (location != null) {
            // 地点
            views.setTextViewText(R.id.tv_city_touming, location.getLocationName());
            timeZone = location.getTimeZone().toTimeZone();

            // 时钟
            views.setString(R.id.widget_clock, "setTimeZone", location.getTimeZone().getName());
            // Calls setTimeZone on the clock and weekday views with the location's zone id, so
            // both show the location's local time.
            views.setString(R.id.widget_week_touming, "setTimeZone", location.getTimeZone().getName());
        }

        // Runs only with a non-empty forecast list. The grid is cleared first so only rows added
        // here remain.
        if (dailyData != null
                && dailyData.data != null
                && dailyData.data.dailyForecasts != null
                && !dailyData.data.dailyForecasts.isEmpty()) {
            // 显示今日最高/低温及之后几天的预报（温度单位 0 为摄氏度）
            views.removeAllViews(R.id.grid_daily_weather_touming);
            // Entry 0 fills the header and entries 1 to count-1 become rows, so there are at most
            // four. Three entries give count 3 and two rows.
            int count = Math.min(5, dailyData.data.dailyForecasts.size());
            for (int i = 0; i < count; i++) {
                DailyForecastBean dailyForecastBean = dailyData.data.dailyForecasts.get(i);
                if (i == 0) {
                    // A unit setting of 0 selects Celsius, any other value Fahrenheit. A min of 12
                    // and a max of 20 show as "12° ~ 20 °".
                    if (AppSettings.getTempUnit(context) == 0) {
                        views.setTextViewText(R.id.tv_temp_max_min_touming,
                                String.format(Locale.getDefault(),
                                        "%d° ~ %d °",
                                        dailyForecastBean.getTempMinC(),
                                        dailyForecastBean.getTempMaxC()));
                    } else {
                        views.setTextViewText(R.id.tv_temp_max_min_touming,
                                String.format(Locale.getDefault(),
                                        "%d° ~ %d °",
                                        dailyForecastBean.getTempMinF(),
                                        dailyForecastBean.getTempMaxF()));
                    }
                } else {
                    // Each later day uses the transparent item layout and is added to the grid in
                    // list order.
                    RemoteViews dailyItem = new RemoteViews(context.getPackageName(),
                            R.layout.widget_daily_transparent_item);

                    // The weekday comes from DateFormatter, using the entry's epoch millis and the
                    // zone chosen above.
                    dailyItem.setTextViewText(R.id.tv_week_day_touming,
                            DateFormatter.formatDayOfWeek(dailyForecastBean.getEpochDateMillis(), timeZone));
                    if (AppSettings.getTempUnit(context)
                            == 0) {
                        // Locale.ENGLISH fixes the number format of row text, for example
                        // "12°/20°".
                        dailyItem.setTextViewText(R.id.tv_item_temp_touming,
                                String.format(Locale.ENGLISH, "%d°/%d°",
                                        dailyForecastBean.getTempMinC(),
                                        dailyForecastBean.getTempMaxC()));
                    } else {
                        dailyItem.setTextViewText(R.id.tv_item_temp_touming,
                                String.format(Locale.ENGLISH, "%d°/%d°",
                                        dailyForecastBean.getTempMinF(),
                                        dailyForecastBean.getTempMaxF()));
                    }
                    // Rows always use the daytime icon for the forecast day.
                    dailyItem.setImageViewResource(R.id.img_weather_item_icon_touming,
                            WeatherIconMapper.getIconRes(dailyForecastBean.getDayIcon(), true));

                    views.addView(R.id.grid_daily_weather_touming, dailyItem);
                }
            }
        }

        // With no current data, the description, temperature and icon stay at their layout
        // defaults. This layout sets no background image.
        CurrentConditionModel current = currentData.data;
        if (current != null) {
            // 天气描述
            views.setTextViewText(R.id.tv_weather_desc_touming, current.getWeatherDesc());
            // 温度
            if (AppSettings.getTempUnit(context) == 0) {
                // Math.round turns 21.6 into "22°", with no separate unit label.
                views.setTextViewText(R.id.tv_temp_value_touming, Math.round(current.getTempC()) + "°");
            } else {
                views.setTextViewText(R.id.tv_temp_value_touming, Math.round(current.getTempF()) + "°");
            }

            views.setImageViewResource(R.id.img_weather_icon_touming,
                    WeatherIconMapper.getIconRes(current.getIconId(), current.isDayTime()));
        }

        //跳转到详情
        views.setOnClickPendingIntent(R.id.ly_content_touming,
                HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));

        // The content click to HomeActivity is bound whether or not current data loaded. The
        // finished views then go to this one instance.
        AppWidgetManager.getInstance(context).updateAppWidget(id, views);
    }
}
