/*
 * Supplies the OkHttpClient that AppModule.provideAccuClient derives from a base client plus an
 * AuthInterceptor. get() pulls one value from each provider, passes both to the module method, and
 * turns a null result into a NullPointerException. Nothing is cached here, so every get() asks
 * both providers and the module again.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AccuClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<OkHttpClient> baseClientProvider;

  private final Provider<AuthInterceptor> interceptorProvider;

  public AccuClientFactory(
      AppModule module,
      Provider<OkHttpClient> baseClientProvider,
      Provider<AuthInterceptor> interceptorProvider) {
    this.module = module;
    this.baseClientProvider = baseClientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, baseClientProvider, interceptorProvider);
  }

  public static OkHttpClient provideInstance(AppModule module,
      Provider<OkHttpClient> baseClientProvider, Provider<AuthInterceptor> interceptorProvider) {
    // The base client is fetched before the interceptor, and each provider is read exactly once
    // per call.
    return provideClient(module, baseClientProvider.get(), interceptorProvider.get());
  }

  public static AccuClientFactory create(AppModule module,
      Provider<OkHttpClient> baseClientProvider, Provider<AuthInterceptor> interceptorProvider) {
    return new AccuClientFactory(module, baseClientProvider, interceptorProvider);
  }

  public static OkHttpClient provideClient(AppModule instance, OkHttpClient baseClient,
      AuthInterceptor interceptor) {
    // checkNotNull returns the module's client unchanged when it is non-null and otherwise throws
    // with this message.
    return Preconditions.checkNotNull(instance.provideAccuClient(baseClient, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
