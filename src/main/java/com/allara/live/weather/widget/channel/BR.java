/*
 * Integer ids for data-binding variable names, used with setVariable and by
 * DataBinderMapper.convertBrIdToString. Values only run from 0 to 5, and many names share one id,
 * such as city, item, location and theme at 1, so an id alone does not identify a single name.
 */
package com.allara.live.weather.widget.channel;

public class BR {
    public static final int _all = 0;
    public static final int airAndPollen = 1;
    public static final int briefData = 4;
    public static final int city = 1;
    public static final int citySelectModel = 1;
    public static final int conditionModel = 2;
    public static final int dailyForecast = 2;
    public static final int forecast = 2;
    public static final int fragmentActions = 4;
    public static final int handler = 4;
    public static final int info = 4;
    public static final int item = 1;
    public static final int listener = 4;
    public static final int location = 1;
    public static final int locationItem = 1;
    public static final int radarActions = 4;
    public static final int radarDarkSkyActions = 4;
    public static final int refreshing = 5;
    public static final int theme = 1;
    public static final int timeZone = 3;
}
