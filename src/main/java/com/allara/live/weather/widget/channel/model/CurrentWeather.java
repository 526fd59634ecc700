/*
 * Copies a current-conditions model into a read-only snapshot. The snapshot holds the location
 * key, the temperature in Celsius and Fahrenheit, the icon ID and the description.
 */
package com.allara.live.weather.widget.channel.model;

import com.wm.weather.accuapi.current.CurrentConditionModel;

public class CurrentWeather {

    private String locationKey;

    private float tempC;

    private float tempF;

    private String iconId;

    private String weatherDesc;

    /**
     * The model must be non-null. Each value is read once here, so the getters return what the
     * model held at construction.
     */
    public CurrentWeather(CurrentConditionModel model) {
        this.iconId = model.getIconId();
        this.locationKey = model.getLocationKey();
        this.tempC = model.getTempC();
        this.tempF = model.getTempF();
        this.weatherDesc = model.getWeatherDesc();
    }

    public String getLocationKey() {
        return locationKey;
    }

    public float getTempC() {
        return tempC;
    }

    public float getTempF() {
        return tempF;
    }

    public String getIconId() {
        return iconId;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }
}
