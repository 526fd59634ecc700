// Stand-in for the weather API's daily day/night wind (one metric speed value).
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

public class WindBean1 {
    @SerializedName("Direction")
    private WindBean.DirectionBean direction;
    @SerializedName("Speed")
    private UnitBeans.UnitBean speed;

    public String getDirectionName() {
        return direction == null ? null : direction.localized;
    }

    public float getSpeedByKmh() {
        return speed == null ? 0f : speed.getValue();
    }

    public float getSpeedByMph() {
        return UnitBeans.round1(getSpeedByKmh() / 1.609344f);
    }

    public float getSpeedByMs() {
        return UnitBeans.round1(getSpeedByKmh() / 3.6f);
    }
}
