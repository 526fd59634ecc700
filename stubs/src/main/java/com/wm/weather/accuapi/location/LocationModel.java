// Stand-in for the weather API's location model; Room entity "locations", parcelled as its JSON.
package com.wm.weather.accuapi.location;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.Converters;

@Entity(tableName = "locations")
@TypeConverters(Converters.class)
public class LocationModel implements Parcelable {
    @PrimaryKey
    @NonNull
    @SerializedName("Key")
    public String locationKey = "";
    @SerializedName("LocalizedName")
    public String localizedName;
    @SerializedName("Country")
    public RegionBean country;
    @SerializedName("AdministrativeArea")
    public RegionBean administrativeArea;
    @SerializedName("TimeZone")
    public TimeZoneBean timeZone;
    @SerializedName("GeoPosition")
    public GeoPositionBean geoPosition;
    public String language;

    public String getKey() {
        return locationKey;
    }

    public String getLocationName() {
        return localizedName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getAdminName() {
        return administrativeArea == null ? null : administrativeArea.getLocalizedName();
    }

    public String getCountryName() {
        return country == null ? null : country.getLocalizedName();
    }

    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Converters.GSON.toJson(this));
    }

    public static final Creator<LocationModel> CREATOR = Converters.creator(LocationModel.class);

    public static class RegionBean {
        @SerializedName("LocalizedName")
        private String localizedName;

        public String getLocalizedName() {
            return localizedName;
        }
    }
}
