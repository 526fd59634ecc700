/*
 * Supplies WeatherDao by taking the WeatherDb from dbProvider and passing it to
 * AppModule.provideWeatherDao, which returns weatherDb.weatherDao(). The DAO is tied to whichever
 * database instance the provider returns. This factory caches neither object, and a null from the
 * module raises a NullPointerException.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.allara.live.weather.widget.channel.db.WeatherDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WeatherDaoFactory implements Factory<WeatherDao> {
  private final AppModule module;

  private final Provider<WeatherDb> dbProvider;

  public WeatherDaoFactory(AppModule module, Provider<WeatherDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherDao get() {
    return provideInstance(module, dbProvider);
  }

  public static WeatherDao provideInstance(AppModule module, Provider<WeatherDb> dbProvider) {
    // The database is obtained first because the DAO comes from it.
    return provideDao(module, dbProvider.get());
  }

  public static WeatherDaoFactory create(AppModule module, Provider<WeatherDb> dbProvider) {
    return new WeatherDaoFactory(module, dbProvider);
  }

  public static WeatherDao provideDao(AppModule instance, WeatherDb db) {
    return Preconditions.checkNotNull(instance.provideWeatherDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
