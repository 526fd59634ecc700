/*
 * Dagger factory that builds a RemoteConfigManager from a FirebaseRemoteConfig provider, resolving
 * the provider on each provide call.
 */
package com.allara.live.weather.widget.channel.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerFactory implements Factory {

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigManagerFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Returns a new manager each time; any single-instance behavior depends on how this factory is
   * used.
   */
  public RemoteConfigManager provide() {
    return provideInstance(remoteConfigProvider);
  }

  public static RemoteConfigManager provideInstance(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    // The manager's constructor is package-private, so this factory has to stay in the same
    // package.
    return new RemoteConfigManager(remoteConfigProvider.get());
  }

  public static RemoteConfigManagerFactory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigManagerFactory(remoteConfigProvider);
  }

  /** Proxies {@link RemoteConfigManager#RemoteConfigManager(FirebaseRemoteConfig)}. */
  public static RemoteConfigManager newInstance(FirebaseRemoteConfig remoteConfig) {
    return new RemoteConfigManager(remoteConfig);
  }
}
