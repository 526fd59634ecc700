/*
 * Dagger members injector for WeatherBriefLoader. It keeps one Provider for each injected field.
 * On injectMembers it asks each Provider for a value and assigns it straight to the loader's
 * package-visible field, settings first and then the repository. The static inject methods let
 * other code set a single field without going through a Provider.
 */
package com.allara.live.weather.widget.channel.service.brief;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;

public final class BriefLoaderMembersInjector implements MembersInjector<WeatherBriefLoader> {
  private final Provider<AppSettings> preferenceStoreProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public BriefLoaderMembersInjector(
      Provider<AppSettings> preferenceStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public static MembersInjector<WeatherBriefLoader> create(
      Provider<AppSettings> preferenceStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new BriefLoaderMembersInjector(preferenceStoreProvider, weatherRepositoryProvider);
  }

  @Override
  public void injectMembers(WeatherBriefLoader instance) {
    // get() runs on every injection, so whether loaders share one settings or repository instance
    // depends on how those Providers are bound.
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectWeatherRepository(instance, weatherRepositoryProvider.get());
  }

  public static void injectPreferenceStore(WeatherBriefLoader instance,
      AppSettings preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectWeatherRepository(WeatherBriefLoader instance,
      WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }
}
