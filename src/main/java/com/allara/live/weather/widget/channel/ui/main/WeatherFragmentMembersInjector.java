package com.allara.live.weather.widget.channel.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns WeatherFragment.viewModelFactory directly, so that field must stay non-private and
 * reachable from this package.
 */
public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WeatherFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeatherFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeatherFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // The provider is queried on every injection. Fragments share one factory only if the provider
    // returns the same instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WeatherFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
