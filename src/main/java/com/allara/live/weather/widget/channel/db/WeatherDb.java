/*
 * Declares the Room database over the five cached weather entities at schema version 8 and exposes
 * the DAO that reads and writes them. MIGRATION_1_2 describes the step from version 1 to version 2
 * as one that runs no SQL.
 */
package com.allara.live.weather.widget.channel.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

@Database(entities = {CityModel.class, LocationModel.class, CurrentConditionModel.class,
        HourlyForecastModel.class, DailyForecastModel.class},
        version = 8)
public abstract class WeatherDb extends RoomDatabase {
    // Room generates this accessor, which returns the WeatherDao implementation bound to this
    // database.
    public abstract WeatherDao weatherDao();

    //DB升级
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // no schema changes between versions 1 and 2
        }
    };
}
