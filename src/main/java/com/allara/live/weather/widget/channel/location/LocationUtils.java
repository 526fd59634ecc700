/*
 * Rejects coordinates outside latitude ±90 or longitude ±180, the 0,0 point, and any value equal
 * to Double.MIN_VALUE or Double.MAX_VALUE.
 */
package com.allara.live.weather.widget.channel.location;

public class LocationUtils {
    public static boolean isValidCoordinate(double lat, double lng) {

        if (lat > 90) return false;
        if (lat < -90) return false;

        if (lng > 180) return false;
        if (lng < -180) return false;

        if (lat == 0 && lng == 0) return false;
        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) return false;
        if (lat == Double.MAX_VALUE || lng == Double.MAX_VALUE) return false;

        return true;
    }
}
