/*
 * Builds EditLocationViewModel objects for dependency injection by holding one Provider for each
 * of the six constructor arguments. A get() call goes through createViewModel to provideInstance,
 * which pulls a value from every provider and calls the constructor. The static create and
 * newInstance methods let callers build either the factory from providers or the view model from
 * values they already hold. The only state is the six final provider fields, set once in the
 * constructor.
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
 * Creates {@link EditLocationViewModel} instances from the providers of its constructor arguments.
 */
public final class EditLocationViewModelFactory implements Factory {
  /**
   * The six provider fields are read on every get(). Whether each call yields a fresh dependency
   * or a shared one depends on how the provider passed in is scoped.
   */
  private final Provider<App> appProvider;

  private final Provider<AppSettings> widgetPreferencesProvider;

  private final Provider<LocationStore> themeRepositoryProvider;

  private final Provider<WeatherRepository> widgetRepositoryProvider;

  private final Provider<LocationRepository> notificationRepositoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  @Override
  public Object get() {
    // The raw Factory interface makes this return Object, but the value is always an
    // EditLocationViewModel.
    return createViewModel();
  }

  public EditLocationViewModelFactory(Provider<App> app,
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

  public EditLocationViewModel createViewModel() {
    return provideInstance(appProvider, widgetPreferencesProvider, themeRepositoryProvider,
        widgetRepositoryProvider, notificationRepositoryProvider, workSchedulerProvider);
  }

  /**
   * Calls get() on all six providers in the constructor's parameter order, so every call builds a
   * new view model. Any change to this argument order has to match EditLocationViewModel's
   * constructor.
   */
  public static EditLocationViewModel provideInstance(Provider<App> app,
      Provider<AppSettings> widgetPreferences, Provider<LocationStore> themeRepository,
      Provider<WeatherRepository> widgetRepository, Provider<LocationRepository> notificationRepository,
      Provider<WorkScheduler> workScheduler) {
    return new EditLocationViewModel(app.get(), widgetPreferences.get(), themeRepository.get(),
        widgetRepository.get(), notificationRepository.get(), workScheduler.get());
  }

  public static EditLocationViewModelFactory create(Provider<App> app,
      Provider<AppSettings> widgetPreferences, Provider<LocationStore> themeRepository,
      Provider<WeatherRepository> widgetRepository, Provider<LocationRepository> notificationRepository,
      Provider<WorkScheduler> workScheduler) {
    return new EditLocationViewModelFactory(app, widgetPreferences, themeRepository, widgetRepository, notificationRepository, workScheduler);
  }

  /**
   * Skips the providers entirely, for callers that already hold the dependency instances.
   */
  public static EditLocationViewModel newInstance(App app, AppSettings widgetPreferences,
      LocationStore themeRepository, WeatherRepository widgetRepository,
      LocationRepository notificationRepository, WorkScheduler workScheduler) {
    return new EditLocationViewModel(app, widgetPreferences, themeRepository, widgetRepository, notificationRepository, workScheduler);
  }
}
