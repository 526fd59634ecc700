/*
 * Supplies SettingViewModel objects to dependency injection by holding a Provider for each of the
 * six constructor arguments. get() forwards to createViewModel, which hands the stored providers
 * to the static provideInstance. That method resolves every provider and calls the constructor.
 * create builds the factory itself from providers, and newInstance builds the view model straight
 * from resolved values.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.work.WorkScheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates {@link SettingViewModel} instances from the providers of its constructor arguments.
 */
public final class SettingViewModelFactory implements Factory {
  /**
   * Set once in the constructor and never replaced. Each provider is resolved anew on every get(),
   * so whether a dependency is shared depends on the provider's own scoping.
   */
  private final Provider<App> appProvider;

  private final Provider<AppSettings> widgetPreferencesProvider;

  private final Provider<LocationStore> themeRepositoryProvider;

  private final Provider<WeatherRepository> widgetRepositoryProvider;

  private final Provider<LocationRepository> notificationRepositoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  @Override
  public Object get() {
    // The raw Factory makes the result typed Object here; createViewModel returns the same value
    // typed as SettingViewModel.
    return createViewModel();
  }

  public SettingViewModelFactory(Provider<App> app,
      Provider<AppSettings> widgetPreferences, Provider<LocationStore> themeRepository,
      Provider<WeatherRepository> widgetRepository, Provider<LocationRepository> notificationRepository,
      Provider<WorkScheduler> workScheduler) {
    this.appProvider = app;
    this.widgetPreferencesProvider = widgetPreferences;
    this.themeRepositoryProvider = themeRepository;
    this.widgetRepositoryProvider = widgetRepository;
    this.notificationRepositoryProvider = notificationRepository;
    this.workSchedulerProvider = workScheduler;
  }

  public SettingViewModel createViewModel() {
    return provideInstance(appProvider, widgetPreferencesProvider, themeRepositoryProvider,
        widgetRepositoryProvider, notificationRepositoryProvider, workSchedulerProvider);
  }

  /**
   * Resolves the providers in constructor order and builds a new SettingViewModel per call, so two
   * get() calls never return the same view model object.
   */
  public static SettingViewModel provideInstance(Provider<App> app,
      Provider<AppSettings> widgetPreferences, Provider<LocationStore> themeRepository,
      Provider<WeatherRepository> widgetRepository, Provider<LocationRepository> notificationRepository,
      Provider<WorkScheduler> workScheduler) {
    return new SettingViewModel(app.get(), widgetPreferences.get(), themeRepository.get(),
        widgetRepository.get(), notificationRepository.get(), workScheduler.get());
  }

  public static SettingViewModelFactory create(Provider<App> app,
      Provider<AppSettings> widgetPreferences, Provider<LocationStore> themeRepository,
      Provider<WeatherRepository> widgetRepository, Provider<LocationRepository> notificationRepository,
      Provider<WorkScheduler> workScheduler) {
    return new SettingViewModelFactory(app, widgetPreferences, themeRepository, widgetRepository, notificationRepository, workScheduler);
  }

  /**
   * Takes already-resolved dependencies, for use when no providers are at hand.
   */
  public static SettingViewModel newInstance(App app, AppSettings widgetPreferences,
      LocationStore themeRepository, WeatherRepository widgetRepository,
      LocationRepository notificationRepository, WorkScheduler workScheduler) {
    return new SettingViewModel(app, widgetPreferences, themeRepository, widgetRepository, notificationRepository, workScheduler);
  }
}
