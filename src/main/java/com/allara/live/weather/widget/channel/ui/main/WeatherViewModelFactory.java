/*
 * Builds WeatherViewModel instances from five providers, typed AppSettings, RemoteConfigManager,
 * LocationStore, WeatherRepository and LocationRepository. get and getViewModel both go through
 * createViewModel, which reads every provider once and constructs a new view model, so each call
 * returns a fresh instance. create wraps the providers in a factory, and newInstance takes values
 * that are already built instead of providers.
 */
package com.allara.live.weather.widget.channel.ui.main;

import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;

public final class WeatherViewModelFactory implements dagger.internal.Factory {
  /**
   * Argument order must match WeatherViewModel's constructor. It differs from
   * HomeViewModelFactory, where LocationStore comes second and RemoteConfigManager comes last.
   */
  private final javax.inject.Provider<AppSettings> weatherRepositoryProvider;

  private final javax.inject.Provider<RemoteConfigManager> locationProvider;

  private final javax.inject.Provider<LocationStore> settingsRepositoryProvider;

  private final javax.inject.Provider<WeatherRepository> adRepositoryProvider;

  private final javax.inject.Provider<LocationRepository> dispatcherProvider;

  /**
   * Providers are stored as they are given; a null one fails only when createViewModel calls its
   * get.
   */
  public WeatherViewModelFactory(
      javax.inject.Provider<AppSettings> weatherRepositoryProvider,
      javax.inject.Provider<RemoteConfigManager> locationProvider,
      javax.inject.Provider<LocationStore> settingsRepositoryProvider,
      javax.inject.Provider<WeatherRepository> adRepositoryProvider,
      javax.inject.Provider<LocationRepository> dispatcherProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.locationProvider = locationProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  public WeatherViewModel getViewModel() {
    return createViewModel(weatherRepositoryProvider, locationProvider, settingsRepositoryProvider, adRepositoryProvider, dispatcherProvider);
  }

  public static WeatherViewModel createViewModel(
      javax.inject.Provider<AppSettings> weatherRepositoryProvider,
      javax.inject.Provider<RemoteConfigManager> locationProvider,
      javax.inject.Provider<LocationStore> settingsRepositoryProvider,
      javax.inject.Provider<WeatherRepository> adRepositoryProvider,
      javax.inject.Provider<LocationRepository> dispatcherProvider) {
    // Java evaluates these get calls left to right, so the providers are asked in field order:
    // AppSettings, RemoteConfigManager, LocationStore, WeatherRepository, LocationRepository.
    return new WeatherViewModel(weatherRepositoryProvider.get(), locationProvider.get(), settingsRepositoryProvider.get(), adRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static WeatherViewModelFactory create(
      javax.inject.Provider<AppSettings> weatherRepositoryProvider,
      javax.inject.Provider<RemoteConfigManager> locationProvider,
      javax.inject.Provider<LocationStore> settingsRepositoryProvider,
      javax.inject.Provider<WeatherRepository> adRepositoryProvider,
      javax.inject.Provider<LocationRepository> dispatcherProvider) {
    return new WeatherViewModelFactory(weatherRepositoryProvider, locationProvider, settingsRepositoryProvider, adRepositoryProvider, dispatcherProvider);
  }

  /**
   * Same construction as createViewModel, but from values the caller already holds, with the same
   * parameter order.
   */
  public static WeatherViewModel newInstance(
      AppSettings weatherRepository,
      RemoteConfigManager location,
      LocationStore settingsRepository,
      WeatherRepository adRepository,
      LocationRepository dispatcher) {
    return new WeatherViewModel(weatherRepository, location, settingsRepository, adRepository, dispatcher);
  }
}
