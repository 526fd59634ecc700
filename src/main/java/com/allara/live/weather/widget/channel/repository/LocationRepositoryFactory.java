/*
 * Dagger factory that builds a LocationRepository from a DAO provider and an API provider. Each
 * provide call resolves both providers at that moment and constructs a new repository.
 */
package com.allara.live.weather.widget.channel.repository;

import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory {
  private final Provider<WeatherDao> daoProvider;

  private final Provider<AccuWeatherApi> apiProvider;

  public LocationRepositoryFactory(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // The untyped Factory entry point delegates to the typed provide.
    return provide();
  }

  public LocationRepository provide() {
    return provideInstance(daoProvider, apiProvider);
  }

  public static LocationRepository provideInstance(Provider<WeatherDao> daoProvider,
      Provider<AccuWeatherApi> apiProvider) {
    // Both providers are queried on every call, so any scoping comes from the providers
    // themselves.
    return new LocationRepository(daoProvider.get(), apiProvider.get());
  }

  public static LocationRepositoryFactory create(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
    return new LocationRepositoryFactory(daoProvider, apiProvider);
  }

  /** Proxies {@link LocationRepository#LocationRepository(WeatherDao, AccuWeatherApi)}. */
  public static LocationRepository newInstance(WeatherDao dao, AccuWeatherApi api) {
    // Skips the providers and passes ready instances straight to the constructor.
    return new LocationRepository(dao, api);
  }
}
