// Stand-in for the weather API's location time zone (Olson id in Name).
package com.wm.weather.accuapi.location;

import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

public class TimeZoneBean {
    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public TimeZone toTimeZone() {
        return name == null ? TimeZone.getDefault() : TimeZone.getTimeZone(name);
    }
}
