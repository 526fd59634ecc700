/*
 * Fills the two injected fields of a LocationPushWork instance from providers given to the
 * constructor or to create. injectMembers takes a value from each provider at the moment it is
 * called and passes it to a static setter. The setters write the fields directly, so those fields
 * must stay visible to this package.
 */
package com.allara.live.weather.widget.channel.work;

import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPushWorkMembersInjector implements MembersInjector<LocationPushWork> {
    private final Provider<WeatherRepository> weatherRepositoryProvider;
    private final Provider<AppSettings> preferencesProvider;

    public LocationPushWorkMembersInjector(Provider<WeatherRepository> weatherRepositoryProvider,
                                   Provider<AppSettings> preferencesProvider) {
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<LocationPushWork> create(Provider<WeatherRepository> weatherRepositoryProvider,
                                                         Provider<AppSettings> preferencesProvider) {
        return new LocationPushWorkMembersInjector(weatherRepositoryProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(LocationPushWork instance) {
        // Repository first, then settings. Neither setter reads the other field, so the order
        // carries no dependency.
        injectWeatherRepository(instance, weatherRepositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectWeatherRepository(LocationPushWork instance, WeatherRepository weatherRepository) {
        // Plain assignment with no null check, so a provider that returns null leaves the field
        // null.
        instance.weatherRepository = weatherRepository;
    }

    public static void injectPreferences(LocationPushWork instance, AppSettings preferences) {
        instance.settings = preferences;
    }
}
