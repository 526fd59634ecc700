/*
 * Formats epoch milliseconds as text with SimpleDateFormat in the default locale, optionally in a
 * given time zone. The time form follows the device's 12- or 24-hour setting, read through the app
 * context.
 */
package com.allara.live.weather.widget.channel.util;

import android.graphics.Color;
import android.text.format.DateFormat;

import com.allara.live.weather.widget.channel.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(long millis, String pattern, TimeZone timeZone) {
        // A new formatter is built on each call, so no instance is shared between threads; a null
        // zone keeps the default zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (timeZone != null) format.setTimeZone(timeZone);
        return format.format(new Date(millis));
    }

    public static String formatTime(long millis, TimeZone timeZone) {
        // E.g. 13:05 shows as "1:05 PM" in 12-hour mode and "13:05" otherwise; the AM/PM text
        // depends on the locale.
        return format(millis, is12HourFormat() ? "h:mm a" : "HH:mm", timeZone);
    }

    public static String formatDate(long millis, TimeZone timeZone) {
        return format(millis, "MM/dd", timeZone);
    }

    public static String formatDayOfWeek(long millis, TimeZone timeZone) {
        return format(millis, "EEE", timeZone);
    }

    public static boolean is24HourFormat() {
        return DateFormat.is24HourFormat(App.getAppContext());
    }

    public static boolean is12HourFormat() {
        return !is24HourFormat();
    }

    public static int getDateTextColor() {
        return Color.GRAY;
    }
}
