/*
 * Builds HomeViewModel instances from four providers, typed AppSettings, LocationStore,
 * LocationRepository and RemoteConfigManager. get and getViewModel both go through
 * createViewModel, which reads each provider once and passes the results to the HomeViewModel
 * constructor, so every call yields a new view model. newInstance does the same from values the
 * caller has already built. create only wraps the providers in a factory.
 */
package com.allara.live.weather.widget.channel.ui.main;

import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;

public final class HomeViewModelFactory implements dagger.internal.Factory {
  /**
   * Each provider feeds the HomeViewModel parameter at its position in the argument list, and that
   * order follows the field order here: AppSettings first, RemoteConfigManager last.
   */
  private final javax.inject.Provider<AppSettings> weatherRepositoryProvider;

  private final javax.inject.Provider<LocationStore> settingsRepositoryProvider;

  private final javax.inject.Provider<LocationRepository> dispatcherProvider;

  private final javax.inject.Provider<RemoteConfigManager> locationProvider;

  public HomeViewModelFactory(
      javax.inject.Provider<AppSettings> weatherRepositoryProvider,
      javax.inject.Provider<LocationStore> settingsRepositoryProvider,
      javax.inject.Provider<LocationRepository> dispatcherProvider,
      javax.inject.Provider<RemoteConfigManager> locationProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  public HomeViewModel getViewModel() {
    return createViewModel(weatherRepositoryProvider, settingsRepositoryProvider, dispatcherProvider, locationProvider);
  }

  public static HomeViewModel createViewModel(
      javax.inject.Provider<AppSettings> weatherRepositoryProvider,
      javax.inject.Provider<LocationStore> settingsRepositoryProvider,
      javax.inject.Provider<LocationRepository> dispatcherProvider,
      javax.inject.Provider<RemoteConfigManager> locationProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // AppSettings, LocationStore, LocationRepository, RemoteConfigManager.
    return new HomeViewModel(weatherRepositoryProvider.get(), settingsRepositoryProvider.get(), dispatcherProvider.get(), locationProvider.get());
  }

  public static HomeViewModelFactory create(
      javax.inject.Provider<AppSettings> weatherRepositoryProvider,
      javax.inject.Provider<LocationStore> settingsRepositoryProvider,
      javax.inject.Provider<LocationRepository> dispatcherProvider,
      javax.inject.Provider<RemoteConfigManager> locationProvider) {
    return new HomeViewModelFactory(weatherRepositoryProvider, settingsRepositoryProvider, dispatcherProvider, locationProvider);
  }

  /**
   * Skips providers entirely; the caller supplies all four dependencies in the same order
   * createViewModel uses.
   */
  public static HomeViewModel newInstance(
      AppSettings weatherRepository,
      LocationStore settingsRepository,
      LocationRepository dispatcher,
      RemoteConfigManager location) {
    return new HomeViewModel(weatherRepository, settingsRepository, dispatcher, location);
  }
}
