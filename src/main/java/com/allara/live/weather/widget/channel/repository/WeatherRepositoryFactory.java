/*
 * Dagger factory that builds a WeatherRepository from a DAO provider and an API provider. Each
 * provide call resolves both providers at that moment and constructs a new repository.
 */
package com.allara.live.weather.widget.channel.repository;

import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory {
  private final Provider<WeatherDao> daoProvider;

  private final Provider<AccuWeatherApi> apiProvider;

  public WeatherRepositoryFactory(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // The untyped Factory entry point delegates to the typed provide.
    return provide();
  }

  public WeatherRepository provide() {
    return provideInstance(daoProvider, apiProvider);
  }

  public static WeatherRepository provideInstance(Provider<WeatherDao> daoProvider,
      Provider<AccuWeatherApi> apiProvider) {
    // WeatherRepository's constructor is package-private, so this factory has to stay in the
    // repository package; both providers are queried on every call.
    return new WeatherRepository(daoProvider.get(), apiProvider.get());
  }

  public static WeatherRepositoryFactory create(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
    return new WeatherRepositoryFactory(daoProvider, apiProvider);
  }

  /** Proxies {@link WeatherRepository#WeatherRepository(WeatherDao, AccuWeatherApi)}. */
  public static WeatherRepository newInstance(WeatherDao dao, AccuWeatherApi api) {
    // Skips the providers and passes ready instances straight to the constructor.
    return new WeatherRepository(dao, api);
  }
}
