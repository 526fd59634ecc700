/*
 * Builds StyleViewModel instances for Dagger from an App provider and an AppSettings provider.
 * Both get and createViewModel make a new view model on every call, reading both providers at that
 * moment.
 */
package com.allara.live.weather.widget.channel.ui.style;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;

 public final class StyleViewModelFactory implements Factory {
  private final Provider<App> appProvider;

  private final Provider<AppSettings> settingsProvider;

  public StyleViewModelFactory(Provider<App> appProvider, Provider<AppSettings> settingsProvider) {
    this.appProvider = appProvider;
    this.settingsProvider = settingsProvider;
  }

  public StyleViewModel createViewModel() {
    return provideInstance(appProvider, settingsProvider);
  }

  /**
   * Static form for callers holding only the providers; newStyleViewModel does the same from
   * values already obtained.
   */
  public static StyleViewModel provideInstance(
      Provider<App> app, Provider<AppSettings> settings) {
    return new StyleViewModel(app.get(), settings.get());
  }

  public static StyleViewModelFactory create(
      Provider<App> appProvider, Provider<AppSettings> settingsProvider) {
    return new StyleViewModelFactory(appProvider, settingsProvider);
  }

  public static StyleViewModel newStyleViewModel(App app, AppSettings settings) {
    return new StyleViewModel(app, settings);
  }

  /**
   * The raw Factory type makes this return Object, so callers must cast the result to
   * StyleViewModel.
   */
  @Override
  public Object get() {
    return createViewModel();
  }
}
