// Stand-in for the weather API's metric/imperial value pair, plus the unit conversions the models share.
package com.wm.weather.accuapi;

import com.google.gson.annotations.SerializedName;

public class UnitBeans {
    @SerializedName("Metric")
    private UnitBean metric;
    @SerializedName("Imperial")
    private UnitBean imperial;

    public UnitBean getMetric() {
        return metric;
    }

    public UnitBean getImperial() {
        return imperial;
    }

    public static float toFahrenheit(float celsius) {
        return Math.round((celsius * 9f / 5f + 32f) * 10f) / 10f;
    }

    public static float round1(float value) {
        return Math.round(value * 10f) / 10f;
    }

    public static class UnitBean {
        @SerializedName("Value")
        private float value;
        @SerializedName("Unit")
        private String unit;

        public float getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}
