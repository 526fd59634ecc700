/*
 * Picks and manages the trigger for the twice-daily weather brief. On API 21+ it hands off to
 * DailyWeatherJobService; below that it sets a repeating AlarmManager alarm that starts
 * DailyWeatherService with the show action. scheduleBrief cancels first, so calling it again
 * leaves a single pending schedule. cancelBrief also starts DailyWeatherService with the cancel
 * action, which makes that service stop itself. isBriefEnabled is the gate that both the job and
 * the service check before loading.
 */
package com.allara.live.weather.widget.channel.service.brief;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.allara.live.weather.widget.channel.settings.AppSettings;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class BriefScheduler {
    /**
     * 12 hours, or 43,200,000 ms. It is the alarm's repeat interval and the job's minimum latency
     * in scheduleHalfDayJob.
     */
    public static final long halfDayMillis = TimeUnit.HOURS.toMillis(12);

    public static void scheduleBrief(Context context) {
        // Clearing the old alarm or job first means a reschedule replaces the earlier one instead
        // of adding to it.
        cancelBrief(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyWeatherJobService.scheduleNextJob(context);
        } else {
            scheduleAlarm(context);
        }
    }


    public static void cancelBrief(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyWeatherJobService.cancelJob(context);
        } else {
            cancelAlarm(context);
        }
        DailyWeatherService.start(context, DailyWeatherService.cancelScheduleAction);
    }


    private static void scheduleAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Request code 0, component, action and data URI identify this PendingIntent. cancelAlarm
        // builds an equal intent, and the order of setData and setAction does not matter, so its
        // cancel matches this alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), 0,
                new Intent(context.getApplicationContext(), DailyWeatherService.class)
                        .setData(Uri.parse("alram://daily"))
                        .setAction(DailyWeatherService.showBriefingAction),
                PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntent);

        // delayUntilNextBriefing returns an absolute wall-clock time, and 12 hours is added to it.
        // At 09:30 it gives today 20:00, so the first trigger is tomorrow 08:00. At 06:00 it gives
        // today 08:00, so the first trigger is today 20:00.
        long triggerTime = halfDayMillis + delayUntilNextBriefing();
        long intervalTime = halfDayMillis;
        // RTC_WAKEUP reads triggerTime as wall-clock epoch millis and wakes the device to fire.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalTime, pendingIntent);
    }


    private static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), 0,
                new Intent(context.getApplicationContext(), DailyWeatherService.class)
                        .setAction(DailyWeatherService.showBriefingAction)
                        .setData(Uri.parse("alram://daily")),
                PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntent);
    }

    /**
     * The brief counts as enabled only when the daily-weather setting is on and the locker setting
     * is off.
     */
    public static boolean isBriefEnabled(Context context) {
        return AppSettings.isDailyWeatherOn(context)
                && !AppSettings.isLockerOn(context);
    }


    /**
     * 今天 8 点的时间戳, 已过 8 点则再加 12 小时.
     */
    private static long delayUntilNextBriefing() {
        Calendar morningCalendar = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        morningCalendar.set(Calendar.HOUR_OF_DAY, 8);
        morningCalendar.set(Calendar.MINUTE, 0);
        morningCalendar.set(Calendar.SECOND, 0);

        // The result is an epoch timestamp, not a duration. MILLISECOND is never cleared, so the
        // value keeps the current millisecond.
        if (calendarNow.get(Calendar.HOUR_OF_DAY) < 8) {
            return morningCalendar.getTimeInMillis();
        } else {
            return morningCalendar.getTimeInMillis() + TimeUnit.HOURS.toMillis(12);
        }
    }

}
