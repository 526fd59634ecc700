/*
 * Supplies RadarViewModel instances to Dagger: get() reads a LocationStore from the held provider
 * on each call and passes it to a new RadarViewModel, so each call yields a fresh view model. The
 * static helpers build the same result from a provider or from a ready store, or wrap a provider
 * in a factory.
 */
package com.allara.live.weather.widget.channel.ui.radar;

import com.allara.live.weather.widget.channel.store.LocationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadarViewModelFactory implements Factory<RadarViewModel> {
  private final Provider<LocationStore> repositoryProvider;

  public RadarViewModelFactory(Provider<LocationStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RadarViewModel get() {
    return provideRadarViewModel(repositoryProvider);
  }

  public static RadarViewModel provideRadarViewModel(Provider<LocationStore> repositoryProvider) {
    // The store is resolved when the view model is built, not when the factory is constructed.
    return new RadarViewModel(repositoryProvider.get());
  }

  public static RadarViewModelFactory create(Provider<LocationStore> repositoryProvider) {
    return new RadarViewModelFactory(repositoryProvider);
  }

  public static RadarViewModel newRadarViewModel(LocationStore repository) {
    return new RadarViewModel(repository);
  }
}
