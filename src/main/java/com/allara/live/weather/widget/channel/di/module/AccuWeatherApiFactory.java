/*
 * Supplies the Retrofit-built AccuWeatherApi by handing the OkHttpClient from clientProvider to
 * AppModule.provideAccuWeatherApi. Each get() reads the provider once and calls the module anew,
 * so no instance is kept here. A null from the module ends in a NullPointerException carrying the
 * message below.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AccuWeatherApiFactory implements Factory<AccuWeatherApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AccuWeatherApiFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AccuWeatherApi get() {
    return provideInstance(module, clientProvider);
  }

  public static AccuWeatherApi provideInstance(AppModule module, Provider<OkHttpClient> clientProvider) {
    // Every request made through the returned API goes through this client, including any
    // interceptors it carries.
    return provideApi(module, clientProvider.get());
  }

  public static AccuWeatherApiFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new AccuWeatherApiFactory(module, clientProvider);
  }

  public static AccuWeatherApi provideApi(AppModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideAccuWeatherApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
