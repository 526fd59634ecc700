/*
 * Fills a CitySearchFragment's view model factory from a provider: injectMembers asks the provider
 * for a value and passes it to the static setter. A caller that already holds a factory can call
 * that setter directly, without any provider.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the package-visible viewModelFactory field directly, so that field must stay non-private
 * and in this package.
 */
public final class CitySearchFragment_MembersInjector implements MembersInjector<CitySearchFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CitySearchFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory that wraps the given provider in a new injector; nothing is cached between
     * calls.
     */
    public static MembersInjector<CitySearchFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CitySearchFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CitySearchFragment fragment) {
        // The provider is queried on every injection.
        injectViewModelFactory(fragment, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(CitySearchFragment fragment,
            ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
