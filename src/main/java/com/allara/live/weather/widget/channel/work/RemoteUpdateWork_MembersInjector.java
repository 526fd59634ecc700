/*
 * Fills the four dependency fields of a RemoteUpdateWork from providers. create wraps the
 * providers, and injectMembers asks each provider for a value on every call, in the order weather
 * repository, location, settings, scheduler. Each value goes to a matching static setter. The
 * setters write the worker's fields directly, so those fields must be visible from this package,
 * and each setter can also be called alone to set one field.
 */
package com.allara.live.weather.widget.channel.work;

import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteUpdateWork_MembersInjector implements MembersInjector<RemoteUpdateWork> {
    /**
     * Values come from providers at each injection, so whether workers share one object or get new
     * ones depends on each provider's scope.
     */
    private final Provider<WeatherRepository> weatherRepositoryProvider;
    private final Provider<LocationRepository> locationProvider;
    private final Provider<AppSettings> preferencesProvider;
    private final Provider<WorkScheduler> schedulerProvider;

    public RemoteUpdateWork_MembersInjector(Provider<WeatherRepository> weatherRepositoryProvider,
                                    Provider<LocationRepository> locationProvider,
                                    Provider<AppSettings> preferencesProvider,
                                    Provider<WorkScheduler> schedulerProvider) {
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        this.locationProvider = locationProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<RemoteUpdateWork> create(
            Provider<WeatherRepository> weatherRepositoryProvider,
            Provider<LocationRepository> locationProvider,
            Provider<AppSettings> preferencesProvider,
            Provider<WorkScheduler> schedulerProvider) {
        // Static factory with the same arguments as the constructor.
        return new RemoteUpdateWork_MembersInjector(weatherRepositoryProvider, locationProvider, preferencesProvider, schedulerProvider);
    }

    @Override
    public void injectMembers(RemoteUpdateWork instance) {
        // get() is called at injection time, not at construction, so the injector can exist before
        // its dependencies are ready.
        injectWeatherRepository(instance, weatherRepositoryProvider.get());
        injectLocationProvider(instance, locationProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectScheduler(instance, schedulerProvider.get());
    }

    public static void injectWeatherRepository(RemoteUpdateWork instance, WeatherRepository weatherRepository) {
        instance.weatherRepository = weatherRepository;
    }

    /**
     * The LocationRepository provider is named locationProvider both here and in the worker.
     */
    public static void injectLocationProvider(RemoteUpdateWork instance, LocationRepository locationProvider) {
        instance.locationProvider = locationProvider;
    }

    public static void injectPreferences(RemoteUpdateWork instance, AppSettings preferences) {
        instance.preferences = preferences;
    }

    public static void injectScheduler(RemoteUpdateWork instance, WorkScheduler scheduler) {
        instance.scheduler = scheduler;
    }
}
