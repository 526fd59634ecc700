/*
 * Supplies the Context binding. get() takes the App from appProvider and hands it to
 * AppModule.provideContext, which returns that same App object typed as a Context. Nothing is
 * cached here, and a null from the module fails with a NullPointerException.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.content.Context;

import com.allara.live.weather.widget.channel.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, appProvider);
  }

  public static Context provideInstance(AppModule module, Provider<App> appProvider) {
    // appProvider is read once per call. The Context handed out is the application object, not an
    // activity, so it stays valid for the life of the process.
    return provideContext(module, appProvider.get());
  }

  public static AppContextFactory create(AppModule module, Provider<App> appProvider) {
    return new AppContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule instance, App application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
