/*
 * Describes a city, built from a located position, from a chosen city model, or empty. Only the
 * city-model constructor sets priority 1, a key and the kept model. The others leave priority 0
 * and no key. The time-zone lookup reads the zone from the kept model.
 */
package com.allara.live.weather.widget.channel.model;

import com.allara.live.weather.widget.channel.location.LocationTypes;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

public class CityLocation {

    @LocationTypes
    public final int priority;

    public final String name;
    public final String adminName;
    public final String key;

    public CityModel city;

    /**
     * A null model gives a location whose names and key are all null.
     */
    public CityLocation(LocationModel locationModel){
        priority = 0;
        if (locationModel != null) {
            name = locationModel.getLocationName();
            adminName = locationModel.getAdminName();
            key = null;
        } else {
            name = null;
            adminName = null;
            key = null;
        }
    }

    /**
     * The city must be non-null, because its getters are called directly.
     */
    public CityLocation(CityModel city){
        priority = 1;
        this.name = city.getLocalizedName();
        this.adminName = city.getAdministrativeName();
        this.key = city.getKey();
        this.city = city;
    }

    public CityLocation(){
        priority = 0;
        name = null;
        adminName = null;
        key = null;
    }

    /**
     * Falls back to the device's default zone ID when there is no city or the city has no zone.
     */
    public String getTimeZoneName(){
        if(city == null || city.getTimeZone() == null){
            return TimeZone.getDefault().getID();
        }
        return city.getTimeZone().getName();
    }
}
