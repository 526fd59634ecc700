// Stand-in Room type converters (nested values stored as Gson JSON text) and the Gson-based Parcelable creator.
package com.wm.weather.accuapi;

import android.arch.persistence.room.TypeConverter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.List;

public class Converters {
    public static final Gson GSON = new Gson();
    private static final Type DAILY_LIST = new TypeToken<List<DailyForecastBean>>() {
    }.getType();

    public static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return GSON.fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    private static String json(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static String fromTimeZone(TimeZoneBean value) {
        return json(value);
    }

    @TypeConverter
    public static TimeZoneBean toTimeZone(String value) {
        return GSON.fromJson(value, TimeZoneBean.class);
    }

    @TypeConverter
    public static String fromGeoPosition(GeoPositionBean value) {
        return json(value);
    }

    @TypeConverter
    public static GeoPositionBean toGeoPosition(String value) {
        return GSON.fromJson(value, GeoPositionBean.class);
    }

    @TypeConverter
    public static String fromRegion(LocationModel.RegionBean value) {
        return json(value);
    }

    @TypeConverter
    public static LocationModel.RegionBean toRegion(String value) {
        return GSON.fromJson(value, LocationModel.RegionBean.class);
    }

    @TypeConverter
    public static String fromUnitBeans(UnitBeans value) {
        return json(value);
    }

    @TypeConverter
    public static UnitBeans toUnitBeans(String value) {
        return GSON.fromJson(value, UnitBeans.class);
    }

    @TypeConverter
    public static String fromUnitBean(UnitBeans.UnitBean value) {
        return json(value);
    }

    @TypeConverter
    public static UnitBeans.UnitBean toUnitBean(String value) {
        return GSON.fromJson(value, UnitBeans.UnitBean.class);
    }

    @TypeConverter
    public static String fromWind(WindBean value) {
        return json(value);
    }

    @TypeConverter
    public static WindBean toWind(String value) {
        return GSON.fromJson(value, WindBean.class);
    }

    @TypeConverter
    public static String fromHeadline(DailyForecastModel.Headline value) {
        return json(value);
    }

    @TypeConverter
    public static DailyForecastModel.Headline toHeadline(String value) {
        return GSON.fromJson(value, DailyForecastModel.Headline.class);
    }

    @TypeConverter
    public static String fromDailyList(List<DailyForecastBean> value) {
        return json(value);
    }

    @TypeConverter
    public static List<DailyForecastBean> toDailyList(String value) {
        return GSON.fromJson(value, DAILY_LIST);
    }
}
