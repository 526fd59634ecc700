// Stand-in for one day of the weather API's daily forecast. Fahrenheit values are computed from the metric ones.
package com.wm.weather.accuapi.forecast;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitBeans;
import com.wm.weather.accuapi.WindBean1;

import java.util.List;

public class DailyForecastBean {
    @SerializedName("EpochDate")
    private long epochDate;
    @SerializedName("Sun")
    private RiseSetBean sun;
    @SerializedName("Moon")
    private RiseSetBean moon;
    @SerializedName("Temperature")
    private RangeBean temperature;
    @SerializedName("RealFeelTemperature")
    private RangeBean realFeelTemperature;
    @SerializedName("AirAndPollen")
    private List<AirAndPollenBean> airAndPollen;
    @SerializedName("Day")
    private DayBean day;
    @SerializedName("Night")
    private DayBean night;

    private static float value(UnitBeans.UnitBean bean) {
        return bean == null ? 0f : bean.getValue();
    }

    public long getEpochDateMillis() {
        return epochDate * 1000L;
    }

    public String getDayDesc() {
        return day == null ? null : day.iconPhrase;
    }

    public String getNightDesc() {
        return night == null ? null : night.iconPhrase;
    }

    public String getDayIcon() {
        return day == null ? null : day.getIcon();
    }

    public String getNightIcon() {
        return night == null ? null : night.getIcon();
    }

    public int getTempMaxC() {
        return Math.round(value(temperature.maximum));
    }

    public int getTempMaxF() {
        return Math.round(UnitBeans.toFahrenheit(value(temperature.maximum)));
    }

    public int getTempMinC() {
        return Math.round(value(temperature.minimum));
    }

    public int getTempMinF() {
        return Math.round(UnitBeans.toFahrenheit(value(temperature.minimum)));
    }

    public float getRealFeelTempMaxC() {
        return value(realFeelTemperature.maximum);
    }

    public float getRealFeelTempMaxF() {
        return UnitBeans.toFahrenheit(getRealFeelTempMaxC());
    }

    public float getRealFeelTempMinC() {
        return value(realFeelTemperature.minimum);
    }

    public float getRealFeelTempMinF() {
        return UnitBeans.toFahrenheit(getRealFeelTempMinC());
    }

    public DayBean getDay() {
        return day;
    }

    public DayBean getNight() {
        return night;
    }

    public RiseSetBean getSun() {
        return sun;
    }

    public RiseSetBean getMoon() {
        return moon;
    }

    public AirAndPollenBean getUvIndex() {
        if (airAndPollen != null) {
            for (AirAndPollenBean bean : airAndPollen) {
                if ("UVIndex".equals(bean.name)) {
                    return bean;
                }
            }
        }
        return null;
    }

    public List<AirAndPollenBean> getAirAndPollen() {
        return airAndPollen;
    }

    public static class RangeBean {
        @SerializedName("Minimum")
        private UnitBeans.UnitBean minimum;
        @SerializedName("Maximum")
        private UnitBeans.UnitBean maximum;
    }

    public static class DayBean {
        @SerializedName("Icon")
        private int icon;
        @SerializedName("IconPhrase")
        private String iconPhrase;
        @SerializedName("RainProbability")
        private int rainProbability;
        @SerializedName("Wind")
        private WindBean1 wind;
        @SerializedName("WindGust")
        private WindBean1 windGust;

        public String getIcon() {
            return String.valueOf(icon);
        }

        public int getRainProbability() {
            return rainProbability;
        }

        public WindBean1 getWind() {
            return wind;
        }

        public WindBean1 getWindGust() {
            return windGust;
        }
    }

    public static class RiseSetBean {
        @SerializedName("EpochRise")
        private long epochRise;
        @SerializedName("EpochSet")
        private long epochSet;
        @SerializedName("Phase")
        private String phase;

        public long getEpochRiseMillies() {
            return epochRise * 1000L;
        }

        public long getEpochSetMillies() {
            return epochSet * 1000L;
        }

        public String getMoonPhase() {
            return phase;
        }
    }

    public static class AirAndPollenBean {
        @SerializedName("Name")
        private String name;
        @SerializedName("Value")
        private int value;
        @SerializedName("Category")
        private String category;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public String getCategory() {
            return category;
        }
    }
}
