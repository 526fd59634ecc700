/*
 * Keeps three repeating wakeup alarms on the elapsed-realtime clock, and each alarm starts a
 * service through a PendingIntent. Local push fires every 12 hours into LocNotificationService.
 * Weather data and alert checks each fire every 15 minutes into RemoteUpdateService. Each schedule
 * method builds its intent, cancels any alarm matching it, then sets a new one whose first firing
 * is one full interval from now. The cancel methods rebuild the same intent so that AlarmManager
 * can match the registered alarm.
 */
package com.allara.live.weather.widget.channel.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the repeating alarms for local push, weather data updates and alert checks.
 */
public final class AlarmScheduler {

    /**
     * All three PendingIntents use request code 0, so a differing data URI and action is what
     * keeps them from matching one another under Intent.filterEquals.
     */
    public static final String LOCAL_PUSH_URI = "app:localpush";
    /**
     * 12 hours is 43,200,000 ms.
     */
    public static final long LOCAL_PUSH_INTERVAL_MS = TimeUnit.HOURS.toMillis(12L);

    public static final String WEATHER_DATA_URI = "app:perdic_weather_data";
    public static final String PERIODIC_CHECK_URI = "app:periodic_check";
    /**
     * 15 minutes is 900,000 ms, and both the weather update and the alert check use it.
     */
    public static final long UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(15L);

    private AlarmScheduler() {
    }

    public static void scheduleLocalPush(Context context) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createLocalPushIntent(context);
        // Cancelling first means a repeat call restarts the period rather than keeping an earlier
        // schedule.
        alarmManager.cancel(pendingIntent);
        long now = SystemClock.elapsedRealtime();
        // The clock counts deep sleep, and the alarm wakes the device. With elapsedRealtime at
        // 1,000 ms, the first firing is at 43,201,000 ms.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, now + LOCAL_PUSH_INTERVAL_MS,
                LOCAL_PUSH_INTERVAL_MS, pendingIntent);
    }

    public static void cancelLocalPush(Context context) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createLocalPushIntent(context));
    }

    private static PendingIntent createLocalPushIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), LocNotificationService.class)
                .setAction("com.allara.live.weather.widget.channel.service.LocNotificationService.ACTION_SHOW_PUSH_NOTIFICAIONT");
        intent.setData(Uri.parse(LOCAL_PUSH_URI));
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras, so repeated
        // calls yield the same target for cancel.
        return PendingIntent
                .getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void scheduleWeatherUpdate(Context context) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createWeatherUpdateIntent(context);
        alarmManager.cancel(pendingIntent);
        final long now = SystemClock.elapsedRealtime();
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, now + UPDATE_INTERVAL_MS,
                UPDATE_INTERVAL_MS, pendingIntent);
    }

    /**
     * Cancels the local push intent, exactly as cancelLocalPush does.
     */
    public static void cancelLocalPushAlarm(Context context) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createLocalPushIntent(context));
    }


    private static PendingIntent createWeatherUpdateIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class)
                .setAction(RemoteUpdateService.ACTION_UPDATE_DATA);
        // This URI separates the weather intent from the alert intent, which has the same
        // component.
        intent.setData(Uri.parse(WEATHER_DATA_URI));
        return PendingIntent
                .getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void scheduleAlertCheck(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createAlertCheckIntent(context);
        alarmManager.cancel(pendingIntent);
        final long now = SystemClock.elapsedRealtime();
        // Shares the 900,000 ms interval with scheduleWeatherUpdate, but it is a separate alarm
        // because its action and data differ.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, now + UPDATE_INTERVAL_MS,
                UPDATE_INTERVAL_MS, pendingIntent);
    }


    private static PendingIntent createAlertCheckIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class)
                .setAction(RemoteUpdateService.ACTION_UPDATE_ALERT);
        intent.setData(Uri.parse(PERIODIC_CHECK_URI));
        return PendingIntent
                .getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
