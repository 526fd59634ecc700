/*
 * Maps forecast icon codes, moon phase text and wind speed to drawables, names and Beaufort
 * levels. An icon code is parsed to an int and looked up in TYPES to get a weather type from 0 to
 * 13. That type indexes both ICONS and BACKGROUNDS, which must stay 14 long and in step. At night,
 * types 0, 2 and 4 move to the slot after them.
 */
package com.allara.live.weather.widget.channel.util;

import android.content.Context;

import com.allara.live.weather.widget.channel.R;

import java.util.Locale;

public final class WeatherIconMapper {

    /**
     * Indexed by icon code; codes at or beyond its 45 entries fall back to type 0.
     */
    private static final int[] TYPES = {0, 0, 0, 2, 2, 10, 4, 6, 7, 0, 0, 8, 11, 11, 11, 13, 13, 13, 11, 12,
            12, 12, 12, 12, 12, 12, 11, 0, 0, 12, 0, 7, 9, 0, 0, 2, 2, 10, 4, 11, 11, 13, 13, 12, 12};

    /**
     * Indexed by weather type; slots 1, 3 and 5 hold the night forms reached from 0, 2 and 4.
     */
    private static final int[] ICONS = {R.drawable.ic_weather_sunny, R.drawable.ic_weather_clear_night,
            R.drawable.ic_weather_partly_cloudy, R.drawable.ic_weather_partly_cloudy_night,
            R.drawable.ic_weather_partly_cloudy, R.drawable.ic_weather_partly_cloudy_night,
            R.drawable.ic_weather_cloudy, R.drawable.ic_weather_cloudy, R.drawable.ic_weather_fog,
            R.drawable.ic_weather_wind, R.drawable.ic_weather_fog, R.drawable.ic_weather_rain,
            R.drawable.ic_weather_snow, R.drawable.ic_weather_storm};

    private static final int[] BACKGROUNDS = {R.drawable.notify_hour_bg_clear, R.drawable.notify_hour_bg_clear,
            R.drawable.notify_hour_bg_clear, R.drawable.notify_hour_bg_clear,
            R.drawable.notify_hour_bg_brokenclouds, R.drawable.notify_hour_bg_brokenclouds,
            R.drawable.notify_hour_bg_brokenclouds, R.drawable.notify_hour_bg_brokenclouds,
            R.drawable.notify_hour_bg_fog, R.drawable.notify_hour_bg_fog, R.drawable.notify_hour_bg_hazy,
            R.drawable.notify_hour_bg_rain, R.drawable.notify_hour_bg_snow, R.drawable.notify_hour_bg_rain};

    /**
     * Matched as prefixes of the phase text after lowercasing and removing non-letters; kept in
     * the same order as MOON_NAMES and MOON_ICONS.
     */
    private static final String[] MOON_KEYS = {"new", "waxingcrescent", "first", "waxinggibbous", "full",
            "waninggibbous", "last", "waningcrescent"};

    private static final String[] MOON_NAMES = {"New Moon", "Waxing Crescent", "First Quarter",
            "Waxing Gibbous", "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent"};

    private static final int[] MOON_ICONS = {R.drawable.ic_moon_new, R.drawable.ic_moon_waxing_crescent,
            R.drawable.ic_moon_first_quarter, R.drawable.ic_moon_waxing_gibbous, R.drawable.ic_moon_full,
            R.drawable.ic_moon_waning_gibbous, R.drawable.ic_moon_last_quarter,
            R.drawable.ic_moon_waning_crescent};

    /**
     * Ascending thresholds; the level is how many of them the speed reaches, so it runs from 0 to
     * 12.
     */
    private static final double[] BEAUFORT_LIMITS = {0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5,
            28.5, 32.7};

    private WeatherIconMapper() {
    }

    public static int getWeatherType(String iconId, boolean dayTime) {
        int id = parse(iconId);
        int type = id < TYPES.length ? TYPES[id] : 0;
        // E.g. code 3 gives type 2 by day and type 3 at night.
        return !dayTime && (type == 0 || type == 2 || type == 4) ? type + 1 : type;
    }

    public static int getIconRes(String iconId, boolean dayTime) {
        int id = parse(iconId);
        // These codes bypass the type table for the icon only; their background still comes from
        // the type.
        if (id == 24 || id == 25 || id == 26 || id == 29) return R.drawable.ic_weather_sleet;
        return ICONS[getWeatherType(iconId, dayTime)];
    }

    public static int getBackgroundRes(String iconId, boolean dayTime) {
        return BACKGROUNDS[getWeatherType(iconId, dayTime)];
    }

    public static int getMoonPhaseIconRes(Context context, String phase) {
        int index = moonIndex(phase);
        // Unknown or null phase text falls back to the icon at index 4.
        return MOON_ICONS[index < 0 ? 4 : index];
    }

    public static String getMoonPhaseName(Context context, String phase) {
        int index = moonIndex(phase);
        // Unknown text is returned as given, and null becomes an empty string.
        return index < 0 ? (phase == null ? "" : phase) : MOON_NAMES[index];
    }

    /**
     * E.g. 5.6 reaches 0.3, 1.6, 3.4 and 5.5 but not 8.0, so level 4; exactly 5.5 also gives 4.
     */
    public static int getBeaufortLevel(double speedMs) {
        int level = 0;
        while (level < BEAUFORT_LIMITS.length && speedMs >= BEAUFORT_LIMITS[level]) level++;
        return level;
    }

    private static int moonIndex(String phase) {
        if (phase == null) return -1;
        // The first key that prefixes the result wins, e.g. "Waxing Crescent" becomes
        // "waxingcrescent", index 1.
        String key = phase.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        for (int i = 0; i < MOON_KEYS.length; i++) {
            if (key.startsWith(MOON_KEYS[i])) return i;
        }
        return -1;
    }

    private static int parse(String iconId) {
        try {
            // Null, blank or non-numeric codes throw and map to 0, and negative codes also become
            // 0.
            int id = Integer.parseInt(iconId.trim());
            return id < 0 ? 0 : id;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
