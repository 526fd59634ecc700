/*
 * Implements the Room database for WeatherDb. It builds the SQLite open helper, whose callback
 * creates, drops and checks five tables: Citys, locations, CCTable, HourlyTable and DailyTable. It
 * registers the same five names with the invalidation tracker and hands out one lazily built
 * WeatherDao. The delegate's createAllTables runs when the file is first created,
 * validateMigration runs after a migration, and onOpen runs on every open. The identity string
 * written into room_master_table is the one passed to RoomOpenHelper, so the table set and that
 * string must change together. clearAllTables empties every table in one transaction, then
 * checkpoints and compacts the file.
 */
package com.allara.live.weather.widget.channel.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class WeatherDb_Impl extends WeatherDb {
  /**
   * Cached DAO. It is volatile so that a value assigned under the lock in weatherDao is seen by
   * threads that read the field without locking.
   */
  private volatile WeatherDao _weatherDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives creation, opening and migration checks through this delegate, and 8 is
    // the schema version given to it. The two strings after the delegate are the identity values
    // it compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets each statement run without error when the table already exists. Each
        // PRIMARY KEY column order here must match the key positions checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Citys` (`locationKey` TEXT NOT NULL, `localizedName` TEXT, `country` TEXT, `administrativeArea` TEXT, `timeZone` TEXT, PRIMARY KEY(`locationKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`locationKey` TEXT NOT NULL, `localizedName` TEXT, `country` TEXT, `administrativeArea` TEXT, `timeZone` TEXT, `geoPosition` TEXT, `language` TEXT, PRIMARY KEY(`locationKey`))");
        // The composite key (locationKey, language, details) allows only one row for each
        // combination of those three values, so a second insert with the same three conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CCTable` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, `details` INTEGER NOT NULL, `weatherText` TEXT, `weatherIcon` INTEGER NOT NULL, `dayTime` INTEGER NOT NULL, `temperature` TEXT, `realFeelTemperature` TEXT, `relativeHumidity` INTEGER NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexText` TEXT, `visibility` TEXT, `wind` TEXT, `pressure` TEXT, PRIMARY KEY(`locationKey`, `language`, `details`))");
        // Rows are keyed by location, language, groupNum and position. One location and language
        // can therefore hold many rows, each distinguished by its groupNum and position pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyTable` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, `groupNum` INTEGER NOT NULL, `position` INTEGER NOT NULL, `epochDateTime` INTEGER NOT NULL, `weatherIcon` INTEGER NOT NULL, `daylight` INTEGER NOT NULL, `temperature` TEXT, `precipitationProbability` INTEGER NOT NULL, PRIMARY KEY(`locationKey`, `language`, `groupNum`, `position`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyTable` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, `details` INTEGER NOT NULL, `num` INTEGER NOT NULL, `headline` TEXT, `dailyForecasts` TEXT, PRIMARY KEY(`locationKey`, `language`, `details`, `num`))");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row even if this statement
        // runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3b21e3eeb6a79e552045ee81ecd35529\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same five tables that createAllTables makes. room_master_table is not dropped
        // here.
        _db.execSQL("DROP TABLE IF EXISTS `Citys`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `CCTable`");
        _db.execSQL("DROP TABLE IF EXISTS `HourlyTable`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks comes from the Room base class and may be null when no callbacks were added.
        // Each callback is invoked in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored first, then the invalidation tracker is initialised on
        // it, and only after that are registered callbacks told the database is open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table check builds the expected TableInfo, reads the live schema and throws
        // IllegalStateException on any difference, printing both versions. In TableInfo.Column the
        // boolean means NOT NULL and the last number is the column's 1-based position in the
        // primary key, or 0 when it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCitys = new HashMap<String, TableInfo.Column>(5);
        _columnsCitys.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        _columnsCitys.put("localizedName", new TableInfo.Column("localizedName", "TEXT", false, 0));
        _columnsCitys.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsCitys.put("administrativeArea", new TableInfo.Column("administrativeArea", "TEXT", false, 0));
        _columnsCitys.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCitys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCitys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCitys = new TableInfo("Citys", _columnsCitys, _foreignKeysCitys, _indicesCitys);
        // The schema as it actually exists in the file after migration, which is compared against
        // the expectation built above.
        final TableInfo _existingCitys = TableInfo.read(_db, "Citys");
        if (! _infoCitys.equals(_existingCitys)) {
          throw new IllegalStateException("Migration didn't properly handle Citys(com.wm.weather.accuapi.location.CityModel).\n"
                  + " Expected:\n" + _infoCitys + "\n"
                  + " Found:\n" + _existingCitys);
        }
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(7);
        _columnsLocations.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        _columnsLocations.put("localizedName", new TableInfo.Column("localizedName", "TEXT", false, 0));
        _columnsLocations.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsLocations.put("administrativeArea", new TableInfo.Column("administrativeArea", "TEXT", false, 0));
        _columnsLocations.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        _columnsLocations.put("geoPosition", new TableInfo.Column("geoPosition", "TEXT", false, 0));
        _columnsLocations.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (! _infoLocations.equals(_existingLocations)) {
          throw new IllegalStateException("Migration didn't properly handle locations(com.wm.weather.accuapi.location.LocationModel).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        final HashMap<String, TableInfo.Column> _columnsCCTable = new HashMap<String, TableInfo.Column>(14);
        // Key positions 1, 2 and 3 for locationKey, language and details mirror PRIMARY
        // KEY(`locationKey`, `language`, `details`) in createAllTables. Swapping any two of them
        // here would make this check throw.
        _columnsCCTable.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        _columnsCCTable.put("language", new TableInfo.Column("language", "TEXT", true, 2));
        _columnsCCTable.put("details", new TableInfo.Column("details", "INTEGER", true, 3));
        _columnsCCTable.put("weatherText", new TableInfo.Column("weatherText", "TEXT", false, 0));
        // weatherIcon is declared NOT NULL in createAllTables, so notNull is true here. A mismatch
        // between the two places throws on the next migration.
        _columnsCCTable.put("weatherIcon", new TableInfo.Column("weatherIcon", "INTEGER", true, 0));
        _columnsCCTable.put("dayTime", new TableInfo.Column("dayTime", "INTEGER", true, 0));
        _columnsCCTable.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0));
        _columnsCCTable.put("realFeelTemperature", new TableInfo.Column("realFeelTemperature", "TEXT", false, 0));
        _columnsCCTable.put("relativeHumidity", new TableInfo.Column("relativeHumidity", "INTEGER", true, 0));
        _columnsCCTable.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", true, 0));
        _columnsCCTable.put("uvIndexText", new TableInfo.Column("uvIndexText", "TEXT", false, 0));
        _columnsCCTable.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0));
        _columnsCCTable.put("wind", new TableInfo.Column("wind", "TEXT", false, 0));
        _columnsCCTable.put("pressure", new TableInfo.Column("pressure", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCCTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCCTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCCTable = new TableInfo("CCTable", _columnsCCTable, _foreignKeysCCTable, _indicesCCTable);
        final TableInfo _existingCCTable = TableInfo.read(_db, "CCTable");
        if (! _infoCCTable.equals(_existingCCTable)) {
          throw new IllegalStateException("Migration didn't properly handle CCTable(com.wm.weather.accuapi.current.CurrentConditionModel).\n"
                  + " Expected:\n" + _infoCCTable + "\n"
                  + " Found:\n" + _existingCCTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHourlyTable = new HashMap<String, TableInfo.Column>(9);
        _columnsHourlyTable.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        _columnsHourlyTable.put("language", new TableInfo.Column("language", "TEXT", true, 2));
        // groupNum and position take key positions 3 and 4, completing the four-column HourlyTable
        // key after locationKey and language.
        _columnsHourlyTable.put("groupNum", new TableInfo.Column("groupNum", "INTEGER", true, 3));
        _columnsHourlyTable.put("position", new TableInfo.Column("position", "INTEGER", true, 4));
        _columnsHourlyTable.put("epochDateTime", new TableInfo.Column("epochDateTime", "INTEGER", true, 0));
        _columnsHourlyTable.put("weatherIcon", new TableInfo.Column("weatherIcon", "INTEGER", true, 0));
        _columnsHourlyTable.put("daylight", new TableInfo.Column("daylight", "INTEGER", true, 0));
        _columnsHourlyTable.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0));
        _columnsHourlyTable.put("precipitationProbability", new TableInfo.Column("precipitationProbability", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourlyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyTable = new TableInfo("HourlyTable", _columnsHourlyTable, _foreignKeysHourlyTable, _indicesHourlyTable);
        final TableInfo _existingHourlyTable = TableInfo.read(_db, "HourlyTable");
        if (! _infoHourlyTable.equals(_existingHourlyTable)) {
          throw new IllegalStateException("Migration didn't properly handle HourlyTable(com.wm.weather.accuapi.forecast.HourlyForecastModel).\n"
                  + " Expected:\n" + _infoHourlyTable + "\n"
                  + " Found:\n" + _existingHourlyTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDailyTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDailyTable.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        _columnsDailyTable.put("language", new TableInfo.Column("language", "TEXT", true, 2));
        _columnsDailyTable.put("details", new TableInfo.Column("details", "INTEGER", true, 3));
        // num is the fourth and last DailyTable key column, after locationKey, language and
        // details.
        _columnsDailyTable.put("num", new TableInfo.Column("num", "INTEGER", true, 4));
        _columnsDailyTable.put("headline", new TableInfo.Column("headline", "TEXT", false, 0));
        _columnsDailyTable.put("dailyForecasts", new TableInfo.Column("dailyForecasts", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyTable = new TableInfo("DailyTable", _columnsDailyTable, _foreignKeysDailyTable, _indicesDailyTable);
        final TableInfo _existingDailyTable = TableInfo.read(_db, "DailyTable");
        if (! _infoDailyTable.equals(_existingDailyTable)) {
          throw new IllegalStateException("Migration didn't properly handle DailyTable(com.wm.weather.accuapi.forecast.DailyForecastModel).\n"
                  + " Expected:\n" + _infoDailyTable + "\n"
                  + " Found:\n" + _existingDailyTable);
        }
      }
    }, "3b21e3eeb6a79e552045ee81ecd35529", "3b21e3eeb6a79e552045ee81ecd35529");
    // The open helper is built from the configuration's context and file name with the
    // RoomOpenHelper callback attached. The factory supplied in the configuration creates the
    // concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches tables by these names, so they must match the tables created in
    // createAllTables.
    return new InvalidationTracker(this, "Citys","locations","CCTable","HourlyTable","DailyTable");
  }

  @Override
  public void clearAllTables() {
    // Room's guard that rejects this blocking work when it is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Citys`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `CCTable`");
      _db.execSQL("DELETE FROM `HourlyTable`");
      _db.execSQL("DELETE FROM `DailyTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in the finally block, so it runs even when a delete failed. The checkpoint moves
      // write-ahead log pages into the main file, and the cursor is closed at once because no rows
      // are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It is skipped when an outer transaction is
      // still open, for example when clearAllTables was called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WeatherDao weatherDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second null check
    // under the lock keeps two threads from each building their own WeatherDao_Impl.
    if (_weatherDao != null) {
      return _weatherDao;
    } else {
      synchronized(this) {
        if(_weatherDao == null) {
          _weatherDao = new WeatherDao_Impl(this);
        }
        return _weatherDao;
      }
    }
  }
}
