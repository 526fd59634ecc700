/*
 * Writes the view-model factory into a DailyForecastFragment's viewModelFactory field.
 * injectMembers takes one value from the provider per call and delegates to the static setter,
 * which other code may also call with a value of its own.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyForecastFragment_MembersInjector implements MembersInjector<DailyForecastFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DailyForecastFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DailyForecastFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DailyForecastFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DailyForecastFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from another class, which works only because the field is visible
   * within the package.
   */
  public static void injectViewModelFactory(
      DailyForecastFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
