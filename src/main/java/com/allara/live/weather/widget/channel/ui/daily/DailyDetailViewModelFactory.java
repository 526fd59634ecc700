/*
 * Builds DailyDetailViewModel instances for Dagger from a LocationStore provider. get() and
 * createViewModel() both go through provideDailyDetailViewModel, which reads the provider once per
 * call, so every call yields a new view model. newDailyDetailViewModel skips the provider and
 * takes the store directly.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import com.allara.live.weather.widget.channel.store.LocationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDetailViewModelFactory implements Factory {
  private final Provider<LocationStore> firstDependencyProvider;

  public DailyDetailViewModelFactory(Provider<LocationStore> firstDependencyProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public DailyDetailViewModel createViewModel() {
    return provideDailyDetailViewModel(firstDependencyProvider);
  }

  /**
   * Returns Object because the class implements the raw Factory type, so callers must cast the
   * result to DailyDetailViewModel.
   */
  @Override
  public Object get() {
    return createViewModel();
  }

  public static DailyDetailViewModel provideDailyDetailViewModel(Provider<LocationStore> firstDependency) {
    return new DailyDetailViewModel(firstDependency.get());
  }

  public static DailyDetailViewModelFactory create(Provider<LocationStore> firstDependencyProvider) {
    return new DailyDetailViewModelFactory(firstDependencyProvider);
  }

  public static DailyDetailViewModel newDailyDetailViewModel(LocationStore locationStore) {
    return new DailyDetailViewModel(locationStore);
  }
}
