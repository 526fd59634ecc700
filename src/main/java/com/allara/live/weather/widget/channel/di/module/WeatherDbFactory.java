/*
 * Dagger factory that supplies a WeatherDb by resolving the App from its provider and passing it
 * to AppModule.provideWeatherDb. get() goes through provideWeatherDbFromProvider to
 * provideWeatherDbFromApp, so all entry points share one path.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.db.WeatherDb;

public final class WeatherDbFactory implements dagger.internal.Factory<WeatherDb> {
  private final AppModule module;

  private final javax.inject.Provider<App> appProvider;

  public WeatherDbFactory(AppModule module, javax.inject.Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WeatherDb get() {
    return provideWeatherDbFromProvider(module, appProvider);
  }

  public static WeatherDb provideWeatherDbFromProvider(AppModule module,
      javax.inject.Provider<App> appProvider) {
    return provideWeatherDbFromApp(module, appProvider.get());
  }

  public static WeatherDbFactory create(AppModule module,
      javax.inject.Provider<App> appProvider) {
    return new WeatherDbFactory(module, appProvider);
  }

  public static WeatherDb provideWeatherDbFromApp(AppModule instance,
      App app) {
    // checkNotNull throws NullPointerException with this message if provideWeatherDb returns null,
    // so a null is never injected.
    return dagger.internal.Preconditions.checkNotNull(instance.provideWeatherDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
