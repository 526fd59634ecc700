// Stand-in for the weather API's daily forecast (headline + days); Room entity "DailyTable", parcelled as its JSON.
package com.wm.weather.accuapi.forecast;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.Converters;

import java.util.List;

@Entity(tableName = "DailyTable", primaryKeys = {"locationKey", "language", "details", "num"})
@TypeConverters(Converters.class)
public class DailyForecastModel implements Parcelable {
    @NonNull
    public String locationKey = "";
    @NonNull
    public String language = "";
    public boolean details;
    public int num;
    @SerializedName("Headline")
    public Headline headline;
    @SerializedName("DailyForecasts")
    public List<DailyForecastBean> dailyForecasts;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Converters.GSON.toJson(this));
    }

    public static final Creator<DailyForecastModel> CREATOR = Converters.creator(DailyForecastModel.class);

    public static class Headline {
        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
