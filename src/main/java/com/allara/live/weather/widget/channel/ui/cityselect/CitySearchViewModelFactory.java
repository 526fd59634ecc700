/*
 * Builds CitySearchViewModel instances from three Providers: settings, the weather repository and
 * the location repository. get resolves each provider on every call and constructs a new view
 * model, so repeated calls give separate instances. create and the constructor only store the
 * providers, while newCitySearchViewModel builds a view model from ready values.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySearchViewModelFactory implements Factory<CitySearchViewModel> {
    private final Provider<AppSettings> preferencesProvider;
    private final Provider<WeatherRepository> cityRepositoryProvider;
    private final Provider<LocationRepository> searchRepositoryProvider;

    public CitySearchViewModelFactory(
            Provider<AppSettings> preferencesProvider,
            Provider<WeatherRepository> cityRepositoryProvider,
            Provider<LocationRepository> searchRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    @Override
    public CitySearchViewModel get() {
        // Argument order must match the view model constructor: preferences, then the weather
        // repository, then the location repository.
        return provideInstance(preferencesProvider, cityRepositoryProvider, searchRepositoryProvider);
    }

    public static CitySearchViewModel provideInstance(
            Provider<AppSettings> preferencesProvider,
            Provider<WeatherRepository> cityRepositoryProvider,
            Provider<LocationRepository> searchRepositoryProvider) {
        // Each provider is asked once per view model built.
        return new CitySearchViewModel(preferencesProvider.get(), cityRepositoryProvider.get(),
                searchRepositoryProvider.get());
    }

    public static CitySearchViewModelFactory create(
            Provider<AppSettings> preferencesProvider,
            Provider<WeatherRepository> cityRepositoryProvider,
            Provider<LocationRepository> searchRepositoryProvider) {
        return new CitySearchViewModelFactory(preferencesProvider, cityRepositoryProvider, searchRepositoryProvider);
    }

    /**
     * Proxies {@link CitySearchViewModel#CitySearchViewModel}.
     */
    public static CitySearchViewModel newCitySearchViewModel(
            AppSettings preferences, WeatherRepository cityRepository, LocationRepository searchRepository) {
        return new CitySearchViewModel(preferences, cityRepository, searchRepository);
    }
}
