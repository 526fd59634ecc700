// Stand-in for the weather API's current-conditions wind (speed in both unit systems).
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

public class WindBean {
    @SerializedName("Direction")
    private DirectionBean direction;
    @SerializedName("Speed")
    private UnitBeans speed;

    public String getDirectionName() {
        return direction == null ? null : direction.localized;
    }

    public float getSpeedByKmh() {
        return speed == null || speed.getMetric() == null ? 0f : speed.getMetric().getValue();
    }

    public float getSpeedByMph() {
        return UnitBeans.round1(getSpeedByKmh() / 1.609344f);
    }

    public float getSpeedByMs() {
        return UnitBeans.round1(getSpeedByKmh() / 3.6f);
    }

    public static class DirectionBean {
        @SerializedName("Localized")
        String localized;
    }
}
