// Stand-in for the weather API's city model (a saved city); Room entity "Citys", parcelled as its JSON.
package com.wm.weather.accuapi.location;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.Converters;

@Entity(tableName = "Citys")
@TypeConverters(Converters.class)
public class CityModel implements Parcelable {
    @PrimaryKey
    @NonNull
    @SerializedName("Key")
    public String locationKey = "";
    @SerializedName("LocalizedName")
    public String localizedName;
    @SerializedName("Country")
    public LocationModel.RegionBean country;
    @SerializedName("AdministrativeArea")
    public LocationModel.RegionBean administrativeArea;
    @SerializedName("TimeZone")
    public TimeZoneBean timeZone;

    public CityModel() {
    }

    @Ignore
    public CityModel(LocationModel location) {
        locationKey = location.locationKey;
        localizedName = location.localizedName;
        country = location.country;
        administrativeArea = location.administrativeArea;
        timeZone = location.timeZone;
    }

    public String getKey() {
        return locationKey;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public LocationModel.RegionBean getAdministrativeArea() {
        return administrativeArea;
    }

    public String getAdministrativeName() {
        return administrativeArea == null ? null : administrativeArea.getLocalizedName();
    }

    public LocationModel.RegionBean getCountry() {
        return country;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Converters.GSON.toJson(this));
    }

    public static final Creator<CityModel> CREATOR = Converters.creator(CityModel.class);
}
