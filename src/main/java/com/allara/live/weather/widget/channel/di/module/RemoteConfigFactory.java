/*
 * Supplies FirebaseRemoteConfig through AppModule.provideRemoteConfig. Each call to get() runs
 * that method in full, so the shared Remote Config instance gets its settings and XML defaults
 * applied again every time. A null result is rejected with a NullPointerException.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }

  public static FirebaseRemoteConfig provideInstance(AppModule module) {
    return provideRemoteConfig(module);
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
