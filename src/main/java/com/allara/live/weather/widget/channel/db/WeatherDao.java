/*
 * Reads and writes cached weather data through Room. The Insert and Delete methods write city,
 * location, current-condition, daily and hourly rows, and the Query methods return Flowables
 * backed by the SQL shown. Each public get method turns a keyed query into a one-shot Observable:
 * it takes only the first emitted list and drops it when NonEmptyPredicate rejects it. All but the
 * hourly getter then unwrap the first row. loadAllCities is the one wrapper that stays live.
 */
package com.allara.live.weather.widget.channel.db;

import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.allara.live.weather.widget.channel.rx.predicate.NonEmptyPredicate;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Room generates the concrete subclass that implements every abstract method; the protected
 * queries can be reached only from that subclass, this package and the wrappers below.
 */
@Dao
public abstract class WeatherDao {

    @Query("SELECT * FROM Citys")
    public abstract Flowable<List<CityModel>> queryAllCities();

    /**
     * Without first(), this Observable emits a fresh list each time the city table changes and
     * never completes on its own, so the caller owns and must dispose the subscription.
     */
    public Observable<List<CityModel>> loadAllCities() {
        return this.queryAllCities().toObservable();
    }

    @Insert(onConflict = 1)
    public abstract void insertCities(List<CityModel> cities);

    @Insert(onConflict = 1)
    public abstract void insertCurrentConditions(CurrentConditionModel... current);

    @Insert(onConflict = 1)
    public abstract void insertDailyForecasts(DailyForecastModel... daily);

    @Insert(onConflict = 1)
    public abstract void insertCities(CityModel... city);

    @Insert(onConflict = 1)
    public abstract void insertLocations(LocationModel... locations);

    @Delete
    public abstract void deleteCities(List<CityModel> cities);

    @Delete
    public abstract void deleteCities(CityModel... cities);

    @Query("SELECT * FROM locations")
    public abstract Flowable<List<LocationModel>> queryAllLocations();

    @Query("SELECT * FROM Citys WHERE locationKey = :key ")
    public abstract Flowable<List<CityModel>> queryCity(String key);

    @Query("SELECT * FROM locations WHERE locationKey = :key")
    protected abstract Flowable<List<LocationModel>> queryLocation(String key);

    /**
     * Room binds parameters by name, so the differing argument orders here and in
     * queryDailyForecasts leave the SQL the same; callers must still pass arguments in each
     * method's own order.
     */
    @Query("SELECT * FROM CCTable WHERE locationKey = :key AND details = :details AND language = :lang")
    protected abstract Flowable<List<CurrentConditionModel>> queryCurrentConditions(String key, String lang, boolean details);

    @Query("SELECT * FROM DailyTable WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
    protected abstract Flowable<List<DailyForecastModel>> queryDailyForecasts(String key, boolean details, int num, String lang);

    @Insert(onConflict = 1)
    public abstract void insertHourlyForecasts(List<HourlyForecastModel> hourly);

    /**
     * ORDER BY position keeps the hourly rows in their stored sequence, which getHourlyForecasts
     * passes on as one whole list.
     */
    @Query("SELECT * FROM HourlyTable WHERE locationKey = :key AND groupNum = :num AND language = :lang ORDER BY position")
    protected abstract Flowable<List<HourlyForecastModel>> queryHourlyForecasts(String key, int num, String lang);

    /**
     * first(new ArrayList<>()) takes the current result and cancels the live query, falling back
     * to the empty list if nothing was emitted. queryCity has no ORDER BY, so when several rows
     * share a key, the one returned is whichever SQLite yields first.
     */
    public Observable<CityModel> getCity(String key) {
        return queryCity(key)
                .first(new ArrayList<>())
                .toObservable()
                .filter(NonEmptyPredicate.getInstance()::test)
                .map(WeatherDao::firstCity);
    }

    /**
     * Takes a raw List so it fits as the map function, and casts the first element back to the row
     * type that queryCity produced.
     */
    private static CityModel firstCity(List list) throws Exception {
        return (CityModel) list.get(0);
    }

    public Observable<LocationModel> getLocation(String key) {
        return queryLocation(key)
                .first(new ArrayList<>())
                .toObservable()
                .filter(NonEmptyPredicate.getInstance()::test)
                .map(WeatherDao::firstLocation);
    }

    private static LocationModel firstLocation(List list) throws Exception {
        return (LocationModel) list.get(0);
    }

    public Observable<CurrentConditionModel> getCurrentConditions(String key, String lang, boolean details) {
        return queryCurrentConditions(key, lang, details)
                .first(new ArrayList<>())
                .toObservable()
                .filter(NonEmptyPredicate.getInstance()::test)
                .map(WeatherDao::firstCurrentCondition);
    }

    private static CurrentConditionModel firstCurrentCondition(List list) throws Exception {
        return (CurrentConditionModel) list.get(0);
    }

    /**
     * Unlike the other getters, this one keeps the whole list, so a single emission carries every
     * hour for that key, group number and language.
     */
    public Observable<List<HourlyForecastModel>> getHourlyForecasts(String key, int num, String lang) {
        return queryHourlyForecasts(key, num, lang)
                .first(new ArrayList<>())
                .toObservable()
                .filter(NonEmptyPredicate.getInstance());
    }

    public Observable<DailyForecastModel> getDailyForecast(String key, boolean details, int num, String lang) {
        return queryDailyForecasts(key, details, num, lang)
                .first(new ArrayList<>())
                .toObservable()
                .filter(NonEmptyPredicate.getInstance()::test)
                .map(WeatherDao::firstDailyForecast);
    }

    private static DailyForecastModel firstDailyForecast(List list) throws Exception {
        return (DailyForecastModel) list.get(0);
    }
}
