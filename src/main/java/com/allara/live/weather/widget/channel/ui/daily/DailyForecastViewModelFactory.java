/*
 * Creates DailyForecastViewModel instances for Dagger from an AppSettings provider and a
 * WeatherRepository provider. get() and createViewModel() route through
 * provideDailyForecastViewModel, which calls each provider once and passes the results to the
 * constructor in that fixed order. newDailyForecastViewModel bypasses the providers for callers
 * that already hold both objects.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyForecastViewModelFactory implements Factory {
  private final Provider<AppSettings> firstDependencyProvider;

  private final Provider<WeatherRepository> secondDependencyProvider;

  public DailyForecastViewModelFactory(
      Provider<AppSettings> firstDependencyProvider,
      Provider<WeatherRepository> secondDependencyProvider) {
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
  }

  public DailyForecastViewModel createViewModel() {
    return provideDailyForecastViewModel(firstDependencyProvider, secondDependencyProvider);
  }

  /**
   * The raw Factory type makes the result come back as Object, so it needs a cast.
   */
  @Override
  public Object get() {
    return createViewModel();
  }

  public static DailyForecastViewModel provideDailyForecastViewModel(
      Provider<AppSettings> firstDependencyProvider, Provider<WeatherRepository> secondDependencyProvider) {
    // Settings are fetched before the repository, and a new view model is built on every call,
    // since nothing is cached here.
    return new DailyForecastViewModel(firstDependencyProvider.get(), secondDependencyProvider.get());
  }

  public static DailyForecastViewModelFactory create(
      Provider<AppSettings> firstDependencyProvider, Provider<WeatherRepository> secondDependencyProvider) {
    return new DailyForecastViewModelFactory(firstDependencyProvider, secondDependencyProvider);
  }

  public static DailyForecastViewModel newDailyForecastViewModel(AppSettings appSettings,
      WeatherRepository weatherRepository) {
    return new DailyForecastViewModel(appSettings, weatherRepository);
  }
}
