/*
 * Stores and reads weather data with Room. Five insertion adapters turn city, location,
 * current-condition, hourly and daily model objects into bound INSERT OR REPLACE statements, and
 * one deletion adapter removes cities by key. Fields that are not plain strings or numbers go
 * through Converters to text columns on write and back through the matching Converters method on
 * read, so each pair must stay symmetric. Each write method wraps its work in a transaction on the
 * shared RoomDatabase. Each query method binds its arguments once and returns an RxJava Flowable
 * that reruns the SELECT whenever its table changes.
 */
package com.allara.live.weather.widget.channel.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;
import com.wm.weather.accuapi.Converters;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import io.reactivex.Flowable;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class WeatherDao_Impl extends WeatherDao {
  /**
   * The single database all adapters and queries use. Transactions opened on it group each write
   * call.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter is built once in the constructor and reused for every call of its
   * insert method.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCityModel;

  private final EntityInsertionAdapter __insertionAdapterOfLocationModel;

  private final EntityInsertionAdapter __insertionAdapterOfCurrentConditionModel;

  private final EntityInsertionAdapter __insertionAdapterOfHourlyForecastModel;

  private final EntityInsertionAdapter __insertionAdapterOfDailyForecastModel;

  /**
   * Deletes rows by locationKey only. The other CityModel fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCityModel;

  public WeatherDao_Impl(RoomDatabase __db) {
    // Builds every adapter up front. Each pairs an SQL string with a bind method that fills the ?
    // placeholders by 1-based position, so column order in the SQL and index order in bind must
    // stay aligned.
    this.__db = __db;
    this.__insertionAdapterOfCityModel = new EntityInsertionAdapter<CityModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that conflicts on a key or unique constraint instead of
        // failing, so saving the same city again overwrites it.
        return "INSERT OR REPLACE INTO `Citys`(`locationKey`,`localizedName`,`country`,`administrativeArea`,`timeZone`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityModel value) {
        // Nullable strings get an explicit bindNull, because Android's bindString does not accept
        // null.
        if (value.locationKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.locationKey);
        }
        if (value.localizedName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.localizedName);
        }
        final String _tmp;
        // country is stored as one text column through fromRegion. A null from the converter is
        // stored as SQL NULL, and toRegion reverses it on read.
        _tmp = Converters.fromRegion(value.country);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromRegion(value.administrativeArea);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        // The time zone is written as text through fromTimeZone and restored with toTimeZone in
        // the queries below.
        _tmp_2 = Converters.fromTimeZone(value.timeZone);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfLocationModel = new EntityInsertionAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders. The first five columns match the city table, and geoPosition and
        // language follow.
        return "INSERT OR REPLACE INTO `locations`(`locationKey`,`localizedName`,`country`,`administrativeArea`,`timeZone`,`geoPosition`,`language`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        if (value.locationKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.locationKey);
        }
        if (value.localizedName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.localizedName);
        }
        final String _tmp;
        _tmp = Converters.fromRegion(value.country);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromRegion(value.administrativeArea);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromTimeZone(value.timeZone);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        // geoPosition also becomes text through a converter. toGeoPosition reverses it in the
        // location queries.
        _tmp_3 = Converters.fromGeoPosition(value.geoPosition);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        // language is stored as it is, with no converter.
        if (value.language == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.language);
        }
      }
    };
    this.__insertionAdapterOfCurrentConditionModel = new EntityInsertionAdapter<CurrentConditionModel>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns and fourteen placeholders. bind below fills positions 1 to 14 in this
        // exact order.
        return "INSERT OR REPLACE INTO `CCTable`(`locationKey`,`language`,`details`,`weatherText`,`weatherIcon`,`dayTime`,`temperature`,`realFeelTemperature`,`relativeHumidity`,`uvIndex`,`uvIndexText`,`visibility`,`wind`,`pressure`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConditionModel value) {
        if (value.locationKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.locationKey);
        }
        if (value.language == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.language);
        }
        final int _tmp;
        // SQLite has no boolean column type, so details is stored as 1 or 0. For example,
        // details=true binds 1, and reads treat any nonzero value as true.
        _tmp = value.details ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.weatherText == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.weatherText);
        }
        // Primitive ints such as weatherIcon cannot be null, so they are bound directly without a
        // null branch.
        stmt.bindLong(5, value.weatherIcon);
        final int _tmp_1;
        _tmp_1 = value.dayTime ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final String _tmp_2;
        // temperature, realFeelTemperature, visibility and pressure all go through fromUnitBeans.
        // wind uses its own converter at position 13.
        _tmp_2 = Converters.fromUnitBeans(value.temperature);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.fromUnitBeans(value.realFeelTemperature);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // relativeHumidity and uvIndex are primitive and bound as integers. uvIndexText at
        // position 11 is a nullable string.
        stmt.bindLong(9, value.relativeHumidity);
        stmt.bindLong(10, value.uvIndex);
        if (value.uvIndexText == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uvIndexText);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromUnitBeans(value.visibility);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromWind(value.wind);
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = Converters.fromUnitBeans(value.pressure);
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfHourlyForecastModel = new EntityInsertionAdapter<HourlyForecastModel>(__db) {
      @Override
      public String createQuery() {
        // groupNum and position are written so queryHourlyForecasts can select one batch by
        // groupNum and return it sorted by position.
        return "INSERT OR REPLACE INTO `HourlyTable`(`locationKey`,`language`,`groupNum`,`position`,`epochDateTime`,`weatherIcon`,`daylight`,`temperature`,`precipitationProbability`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyForecastModel value) {
        if (value.locationKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.locationKey);
        }
        if (value.language == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.language);
        }
        stmt.bindLong(3, value.groupNum);
        stmt.bindLong(4, value.position);
        // epochDateTime is a long bound as an integer. The hourly query reads it back with getLong
        // so no range is lost.
        stmt.bindLong(5, value.epochDateTime);
        stmt.bindLong(6, value.weatherIcon);
        final int _tmp;
        // daylight follows the same 1/0 encoding as the other booleans.
        _tmp = value.daylight ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final String _tmp_1;
        // Hourly temperature uses the singular fromUnitBean. Current conditions use the plural
        // fromUnitBeans, and each read path calls the matching to-method.
        _tmp_1 = Converters.fromUnitBean(value.temperature);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.precipitationProbability);
      }
    };
    this.__insertionAdapterOfDailyForecastModel = new EntityInsertionAdapter<DailyForecastModel>(__db) {
      @Override
      public String createQuery() {
        // One daily row holds a headline and a whole list of daily forecasts, both stored as text.
        return "INSERT OR REPLACE INTO `DailyTable`(`locationKey`,`language`,`details`,`num`,`headline`,`dailyForecasts`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyForecastModel value) {
        if (value.locationKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.locationKey);
        }
        if (value.language == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.language);
        }
        final int _tmp;
        _tmp = value.details ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // num is stored as an integer and is one of the columns queryDailyForecasts filters on.
        stmt.bindLong(4, value.num);
        final String _tmp_1;
        _tmp_1 = Converters.fromHeadline(value.headline);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // The full daily list is serialized into a single column, so one row holds a complete
        // forecast set for its key, language, details flag and num.
        _tmp_2 = Converters.fromDailyList(value.dailyForecasts);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfCityModel = new EntityDeletionOrUpdateAdapter<CityModel>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by locationKey. Deleting a city whose key is absent changes nothing.
        return "DELETE FROM `Citys` WHERE `locationKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityModel value) {
        // A null key binds NULL, and in SQL "locationKey = NULL" matches no row, so such a city is
        // left in place.
        if (value.locationKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.locationKey);
        }
      }
    };
  }

  @Override
  public void insertCities(List<CityModel> cities) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back, so no city from the list is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityModel.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCurrentConditions(CurrentConditionModel... current) {
    // Takes varargs. An empty array inserts nothing but still opens and ends a transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentConditionModel.insert(current);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDailyForecasts(DailyForecastModel... daily) {
    // Daily rows are all written together or, on an exception, none of them are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyForecastModel.insert(daily);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCities(CityModel... city) {
    // Same statement as the list overload, taking varargs instead. A single city commits in its
    // own transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityModel.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocations(LocationModel... locations) {
    // Every location in the call is inserted or replaced in one transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationModel.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHourlyForecasts(List<HourlyForecastModel> hourly) {
    // A full batch of hourly entries commits together, so a reader never sees half of a group
    // written by this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHourlyForecastModel.insert(hourly);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCities(List<CityModel> cities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete for each city inside this one transaction, and an exception
      // rolls back every deletion in the call.
      __deletionAdapterOfCityModel.handleMultiple(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCities(CityModel... cities) {
    __db.beginTransaction();
    try {
      // Varargs form of the list overload above. It has the same all-or-nothing transaction.
      __deletionAdapterOfCityModel.handleMultiple(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CityModel>> queryAllCities() {
    // No placeholders, so the statement is acquired with 0 argument slots.
    final String _sql = "SELECT * FROM Citys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable watches the Citys table. Any insert or delete through this DAO makes it call
    // call() again and emit a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"Citys"}, new Callable<List<CityModel>>() {
      @Override
      public List<CityModel> call() throws Exception {
        // Each run opens a new cursor on the same statement and closes it in finally, even when a
        // column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name on every run. getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfLocationKey = _cursor.getColumnIndexOrThrow("locationKey");
          final int _cursorIndexOfLocalizedName = _cursor.getColumnIndexOrThrow("localizedName");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfAdministrativeArea = _cursor.getColumnIndexOrThrow("administrativeArea");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          // getCount sizes the list. An empty table gives an empty list, not null.
          final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityModel _item;
            _item = new CityModel();
            _item.locationKey = _cursor.getString(_cursorIndexOfLocationKey);
            _item.localizedName = _cursor.getString(_cursorIndexOfLocalizedName);
            final String _tmp;
            // A NULL column comes back from getString as null and is passed to toRegion unchanged.
            _tmp = _cursor.getString(_cursorIndexOfCountry);
            _item.country = Converters.toRegion(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAdministrativeArea);
            _item.administrativeArea = Converters.toRegion(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTimeZone);
            _item.timeZone = Converters.toTimeZone(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every rerun of call(), so it is released only when this
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<LocationModel>> queryAllLocations() {
    final String _sql = "SELECT * FROM locations";
    // Acquired with 0 arguments because it reads the whole locations table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever the locations table changes, for example after insertLocations.
    return RxRoom.createFlowable(__db, new String[]{"locations"}, new Callable<List<LocationModel>>() {
      @Override
      public List<LocationModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocationKey = _cursor.getColumnIndexOrThrow("locationKey");
          final int _cursorIndexOfLocalizedName = _cursor.getColumnIndexOrThrow("localizedName");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfAdministrativeArea = _cursor.getColumnIndexOrThrow("administrativeArea");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfGeoPosition = _cursor.getColumnIndexOrThrow("geoPosition");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationModel _item;
            _item = new LocationModel();
            _item.locationKey = _cursor.getString(_cursorIndexOfLocationKey);
            _item.localizedName = _cursor.getString(_cursorIndexOfLocalizedName);
            // Country, administrative area, time zone and geo position pass back through their
            // converters. language is read as a plain string.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCountry);
            _item.country = Converters.toRegion(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAdministrativeArea);
            _item.administrativeArea = Converters.toRegion(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTimeZone);
            _item.timeZone = Converters.toTimeZone(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfGeoPosition);
            _item.geoPosition = Converters.toGeoPosition(_tmp_3);
            _item.language = _cursor.getString(_cursorIndexOfLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement when the callable is collected, since every emission reused it.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CityModel>> queryCity(String key) {
    final String _sql = "SELECT * FROM Citys WHERE locationKey = ? ";
    // One placeholder. The key is bound here, before the Flowable exists, so every rerun filters
    // by the same key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL. The equality then never matches, and each emission is an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Results come back as a list. It is empty when no city has the key and can hold more than one
    // row if the table allows it.
    return RxRoom.createFlowable(__db, new String[]{"Citys"}, new Callable<List<CityModel>>() {
      @Override
      public List<CityModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocationKey = _cursor.getColumnIndexOrThrow("locationKey");
          final int _cursorIndexOfLocalizedName = _cursor.getColumnIndexOrThrow("localizedName");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfAdministrativeArea = _cursor.getColumnIndexOrThrow("administrativeArea");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
          // Rows are rebuilt field by field as in queryAllCities.
          while(_cursor.moveToNext()) {
            final CityModel _item;
            _item = new CityModel();
            _item.locationKey = _cursor.getString(_cursorIndexOfLocationKey);
            _item.localizedName = _cursor.getString(_cursorIndexOfLocalizedName);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCountry);
            _item.country = Converters.toRegion(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAdministrativeArea);
            _item.administrativeArea = Converters.toRegion(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTimeZone);
            _item.timeZone = Converters.toTimeZone(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement lives as long as the callable and is released in finalize.
        _statement.release();
      }
    });
  }

  @Override
  protected Flowable<List<LocationModel>> queryLocation(String key) {
    final String _sql = "SELECT * FROM locations WHERE locationKey = ?";
    // Bound once with the key. A null key yields only empty lists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Observes only the locations table, so city writes do not trigger reruns here.
    return RxRoom.createFlowable(__db, new String[]{"locations"}, new Callable<List<LocationModel>>() {
      @Override
      public List<LocationModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocationKey = _cursor.getColumnIndexOrThrow("locationKey");
          final int _cursorIndexOfLocalizedName = _cursor.getColumnIndexOrThrow("localizedName");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfAdministrativeArea = _cursor.getColumnIndexOrThrow("administrativeArea");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfGeoPosition = _cursor.getColumnIndexOrThrow("geoPosition");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationModel _item;
            _item = new LocationModel();
            _item.locationKey = _cursor.getString(_cursorIndexOfLocationKey);
            _item.localizedName = _cursor.getString(_cursorIndexOfLocalizedName);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCountry);
            _item.country = Converters.toRegion(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAdministrativeArea);
            _item.administrativeArea = Converters.toRegion(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTimeZone);
            _item.timeZone = Converters.toTimeZone(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfGeoPosition);
            // geoPosition text is turned back into its object by toGeoPosition.
            _item.geoPosition = Converters.toGeoPosition(_tmp_3);
            _item.language = _cursor.getString(_cursorIndexOfLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the single statement once the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  protected Flowable<List<CurrentConditionModel>> queryCurrentConditions(String key, String lang, boolean details) {
    final String _sql = "SELECT * FROM CCTable WHERE locationKey = ? AND details = ? AND language = ?";
    // Three placeholders, bound in SQL order: key at 1, details at 2 and lang at 3. The method's
    // parameters come in a different order (key, lang, details), which is why each _argIndex is
    // set explicitly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    final int _tmp;
    // details is matched as stored. For example, details=false binds 0 and selects only rows
    // written with details false.
    _tmp = details ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Reruns whenever CCTable changes, such as after insertCurrentConditions replaces a row.
    return RxRoom.createFlowable(__db, new String[]{"CCTable"}, new Callable<List<CurrentConditionModel>>() {
      @Override
      public List<CurrentConditionModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocationKey = _cursor.getColumnIndexOrThrow("locationKey");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfWeatherText = _cursor.getColumnIndexOrThrow("weatherText");
          final int _cursorIndexOfWeatherIcon = _cursor.getColumnIndexOrThrow("weatherIcon");
          final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
          final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
          final int _cursorIndexOfRealFeelTemperature = _cursor.getColumnIndexOrThrow("realFeelTemperature");
          final int _cursorIndexOfRelativeHumidity = _cursor.getColumnIndexOrThrow("relativeHumidity");
          final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
          final int _cursorIndexOfUvIndexText = _cursor.getColumnIndexOrThrow("uvIndexText");
          final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
          final int _cursorIndexOfWind = _cursor.getColumnIndexOrThrow("wind");
          final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
          final List<CurrentConditionModel> _result = new ArrayList<CurrentConditionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrentConditionModel _item;
            _item = new CurrentConditionModel();
            _item.locationKey = _cursor.getString(_cursorIndexOfLocationKey);
            _item.language = _cursor.getString(_cursorIndexOfLanguage);
            final int _tmp;
            // Any nonzero stored value becomes true. A NULL column reads as 0 and becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfDetails);
            _item.details = _tmp != 0;
            _item.weatherText = _cursor.getString(_cursorIndexOfWeatherText);
            _item.weatherIcon = _cursor.getInt(_cursorIndexOfWeatherIcon);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDayTime);
            _item.dayTime = _tmp_1 != 0;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTemperature);
            // Each unit-bearing field is rebuilt with toUnitBeans, and wind uses toWind, mirroring
            // the converters used on insert.
            _item.temperature = Converters.toUnitBeans(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfRealFeelTemperature);
            _item.realFeelTemperature = Converters.toUnitBeans(_tmp_3);
            _item.relativeHumidity = _cursor.getInt(_cursorIndexOfRelativeHumidity);
            _item.uvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
            _item.uvIndexText = _cursor.getString(_cursorIndexOfUvIndexText);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfVisibility);
            _item.visibility = Converters.toUnitBeans(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfWind);
            _item.wind = Converters.toWind(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPressure);
            _item.pressure = Converters.toUnitBeans(_tmp_6);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released once the callable is collected, after its last rerun.
        _statement.release();
      }
    });
  }

  @Override
  protected Flowable<List<DailyForecastModel>> queryDailyForecasts(String key, boolean details, int num, String lang) {
    final String _sql = "SELECT * FROM DailyTable WHERE locationKey = ? AND details = ? AND num = ? AND language = ?";
    // Four placeholders: key, details, num and language, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = details ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // The int num is widened to long for binding and must equal the stored num exactly, so num=5
    // selects only rows written with num 5.
    _statement.bindLong(_argIndex, num);
    _argIndex = 4;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Emits a new list whenever DailyTable changes.
    return RxRoom.createFlowable(__db, new String[]{"DailyTable"}, new Callable<List<DailyForecastModel>>() {
      @Override
      public List<DailyForecastModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocationKey = _cursor.getColumnIndexOrThrow("locationKey");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
          final int _cursorIndexOfHeadline = _cursor.getColumnIndexOrThrow("headline");
          final int _cursorIndexOfDailyForecasts = _cursor.getColumnIndexOrThrow("dailyForecasts");
          final List<DailyForecastModel> _result = new ArrayList<DailyForecastModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyForecastModel _item;
            _item = new DailyForecastModel();
            _item.locationKey = _cursor.getString(_cursorIndexOfLocationKey);
            _item.language = _cursor.getString(_cursorIndexOfLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDetails);
            _item.details = _tmp != 0;
            _item.num = _cursor.getInt(_cursorIndexOfNum);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfHeadline);
            // headline and the daily list are parsed back from text. Each depends on the
            // Converters methods matching the ones used on insert.
            _item.headline = Converters.toHeadline(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDailyForecasts);
            _item.dailyForecasts = Converters.toDailyList(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released in finalize because every rerun reuses the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  protected Flowable<List<HourlyForecastModel>> queryHourlyForecasts(String key, int num, String lang) {
    // The num argument is compared with groupNum, not used as a row count. ORDER BY position
    // returns one batch sorted by its stored position.
    final String _sql = "SELECT * FROM HourlyTable WHERE locationKey = ? AND groupNum = ? AND language = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    // num goes to placeholder 2, groupNum. lang goes to 3.
    _statement.bindLong(_argIndex, num);
    _argIndex = 3;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Reruns whenever HourlyTable changes, such as after insertHourlyForecasts writes a new batch.
    return RxRoom.createFlowable(__db, new String[]{"HourlyTable"}, new Callable<List<HourlyForecastModel>>() {
      @Override
      public List<HourlyForecastModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocationKey = _cursor.getColumnIndexOrThrow("locationKey");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final int _cursorIndexOfGroupNum = _cursor.getColumnIndexOrThrow("groupNum");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfEpochDateTime = _cursor.getColumnIndexOrThrow("epochDateTime");
          final int _cursorIndexOfWeatherIcon = _cursor.getColumnIndexOrThrow("weatherIcon");
          final int _cursorIndexOfDaylight = _cursor.getColumnIndexOrThrow("daylight");
          final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
          final int _cursorIndexOfPrecipitationProbability = _cursor.getColumnIndexOrThrow("precipitationProbability");
          final List<HourlyForecastModel> _result = new ArrayList<HourlyForecastModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HourlyForecastModel _item;
            _item = new HourlyForecastModel();
            _item.locationKey = _cursor.getString(_cursorIndexOfLocationKey);
            _item.language = _cursor.getString(_cursorIndexOfLanguage);
            _item.groupNum = _cursor.getInt(_cursorIndexOfGroupNum);
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            // Read with getLong to match the long bound on insert.
            _item.epochDateTime = _cursor.getLong(_cursorIndexOfEpochDateTime);
            _item.weatherIcon = _cursor.getInt(_cursorIndexOfWeatherIcon);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDaylight);
            _item.daylight = _tmp != 0;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTemperature);
            // Temperature is restored with toUnitBean, the counterpart of fromUnitBean used on
            // insert.
            _item.temperature = Converters.toUnitBean(_tmp_1);
            _item.precipitationProbability = _cursor.getInt(_cursorIndexOfPrecipitationProbability);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement once the callable can no longer rerun.
        _statement.release();
      }
    });
  }
}
