// Stand-in for the weather API's location coordinates.
package com.wm.weather.accuapi.location;

import com.google.gson.annotations.SerializedName;

public class GeoPositionBean {
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
