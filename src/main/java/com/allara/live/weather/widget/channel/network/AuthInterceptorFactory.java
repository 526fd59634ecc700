/*
 * Dagger factory for AuthInterceptor. get() takes the RemoteConfigManager from its provider and
 * builds a new interceptor on each call. The static provideInstance does the same work without
 * needing a factory instance, and create wraps a provider into a new factory.
 */
package com.allara.live.weather.widget.channel.network;

import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public AuthInterceptorFactory(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(remoteConfigManagerProvider);
  }

  public static AuthInterceptor provideInstance(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    // The provider is queried on every call, so each interceptor receives whatever instance that
    // provider returns at the time.
    return new AuthInterceptor(remoteConfigManagerProvider.get());
  }

  public static AuthInterceptorFactory create(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new AuthInterceptorFactory(remoteConfigManagerProvider);
  }
}
