// Stand-in for the weather API's hourly forecast item; Room entity "HourlyTable". Fahrenheit is computed from the metric value.
package com.wm.weather.accuapi.forecast;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.Converters;
import com.wm.weather.accuapi.UnitBeans;

@Entity(tableName = "HourlyTable", primaryKeys = {"locationKey", "language", "groupNum", "position"})
@TypeConverters(Converters.class)
public class HourlyForecastModel {
    @NonNull
    public String locationKey = "";
    @NonNull
    public String language = "";
    public int groupNum;
    public int position;
    @SerializedName("EpochDateTime")
    public long epochDateTime;
    @SerializedName("WeatherIcon")
    public int weatherIcon;
    @SerializedName("IsDaylight")
    public boolean daylight;
    @SerializedName("Temperature")
    public UnitBeans.UnitBean temperature;
    @SerializedName("PrecipitationProbability")
    public int precipitationProbability;

    public long getEpochDateMillies() {
        return epochDateTime * 1000L;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public float getTempC() {
        return temperature == null ? 0f : temperature.getValue();
    }

    public float getTempF() {
        return UnitBeans.toFahrenheit(getTempC());
    }

    public String getWeatherIcon() {
        return String.valueOf(weatherIcon);
    }

    public boolean isDaylight() {
        return daylight;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public void setHourlyPosition(int position) {
        this.position = position;
    }
}
