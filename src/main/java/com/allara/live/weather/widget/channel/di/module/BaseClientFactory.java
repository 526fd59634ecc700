/*
 * Supplies the plain OkHttpClient from AppModule.provideBaseClient, which builds a client with
 * default settings. get() goes to the module on every call, so each call yields a new client
 * unless the holder of this factory caches it. A null result raises a NullPointerException.
 */
package com.allara.live.weather.widget.channel.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class BaseClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public BaseClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(AppModule module) {
    return provideBaseClient(module);
  }

  public static BaseClientFactory create(AppModule module) {
    return new BaseClientFactory(module);
  }

  public static OkHttpClient provideBaseClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
