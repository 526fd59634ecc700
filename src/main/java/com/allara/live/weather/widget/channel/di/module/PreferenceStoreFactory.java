/*
 * Supplies the AppSettings binding through AppModule.provideSettingsStore, which returns
 * AppSettings.getInstance(). get() calls the module each time and holds no instance. A null result
 * is rejected with a NullPointerException carrying the message shown.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreFactory implements Factory<AppSettings> {
  private final AppModule module;

  public PreferenceStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    return provideInstance(module);
  }

  public static AppSettings provideInstance(AppModule module) {
    return provideStore(module);
  }

  public static PreferenceStoreFactory create(AppModule module) {
    return new PreferenceStoreFactory(module);
  }

  public static AppSettings provideStore(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
