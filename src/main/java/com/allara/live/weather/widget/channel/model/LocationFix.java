/*
 * Holds a position fix's coordinates, accuracy and time, and converts it to an Android Location.
 */
package com.allara.live.weather.widget.channel.model;

import android.location.Location;

public class LocationFix {

    private float longitude;
    private float latitude;
    private float accuracy;
    private long time;

    public float getLatitude() {
        return latitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getLongitude() {
        return longitude;
    }

    public long getTime(){
        return time;
    }

    /**
     * Only latitude and longitude are copied. Accuracy and time are not set, and the provider name
     * is the empty string.
     */
    public Location toLocation(){
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
