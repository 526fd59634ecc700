// Stand-in for the weather API's current conditions; Room entity "CCTable", parcelled as its JSON. Imperial values are computed from metric.
package com.wm.weather.accuapi.current;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.Converters;
import com.wm.weather.accuapi.UnitBeans;
import com.wm.weather.accuapi.WindBean;

@Entity(tableName = "CCTable", primaryKeys = {"locationKey", "language", "details"})
@TypeConverters(Converters.class)
public class CurrentConditionModel implements Parcelable {
    @NonNull
    public String locationKey = "";
    @NonNull
    public String language = "";
    public boolean details;
    @SerializedName("WeatherText")
    public String weatherText;
    @SerializedName("WeatherIcon")
    public int weatherIcon;
    @SerializedName("IsDayTime")
    public boolean dayTime;
    @SerializedName("Temperature")
    public UnitBeans temperature;
    @SerializedName("RealFeelTemperature")
    public UnitBeans realFeelTemperature;
    @SerializedName("RelativeHumidity")
    public int relativeHumidity;
    @SerializedName("UVIndex")
    public int uvIndex;
    @SerializedName("UVIndexText")
    public String uvIndexText;
    @SerializedName("Visibility")
    public UnitBeans visibility;
    @SerializedName("Wind")
    public WindBean wind;
    @SerializedName("Pressure")
    public UnitBeans pressure;

    private static float metric(UnitBeans value) {
        return value == null || value.getMetric() == null ? 0f : value.getMetric().getValue();
    }

    public String getIconId() {
        return String.valueOf(weatherIcon);
    }

    public boolean isDayTime() {
        return dayTime;
    }

    public String getWeatherDesc() {
        return weatherText;
    }

    public float getTempC() {
        return metric(temperature);
    }

    public float getTempF() {
        return UnitBeans.toFahrenheit(getTempC());
    }

    public float getRealFeelTempC() {
        return metric(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return UnitBeans.toFahrenheit(getRealFeelTempC());
    }

    public float getPressureMbar() {
        return metric(pressure);
    }

    public float getPressureBar() {
        return getPressureMbar() / 1000f;
    }

    public float getPressurePsi() {
        return getPressureMbar() * 0.0145038f;
    }

    public float getPressureInHg() {
        return getPressureMbar() * 0.02953f;
    }

    public float getPressureMmHg() {
        return getPressureMbar() * 0.750062f;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvIndexStr() {
        return uvIndexText;
    }

    public UnitBeans getVisibility() {
        return visibility;
    }

    public WindBean getWind() {
        return wind;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Converters.GSON.toJson(this));
    }

    public static final Creator<CurrentConditionModel> CREATOR = Converters.creator(CurrentConditionModel.class);
}
