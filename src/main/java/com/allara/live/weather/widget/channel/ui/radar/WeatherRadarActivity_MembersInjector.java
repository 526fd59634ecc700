/*
 * Fills the injectable fields of a WeatherRadarActivity: injectMembers pulls one value from each
 * provider and writes the fragment injector and then the remote config into the activity's
 * package-visible fields. The static inject methods each do a single assignment, so callers that
 * already hold the values can skip the providers.
 */
package com.allara.live.weather.widget.channel.ui.radar;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WeatherRadarActivity_MembersInjector
    implements MembersInjector<WeatherRadarActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<RemoteConfigManager> configProvider;

  public WeatherRadarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<RemoteConfigManager> configProvider) {

    this.fragmentInjectorProvider = fragmentInjectorProvider;

    this.configProvider = configProvider;
  }

  public static MembersInjector<WeatherRadarActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<RemoteConfigManager> configProvider) {
    return new WeatherRadarActivity_MembersInjector(fragmentInjectorProvider, configProvider);
  }

  @Override
  public void injectMembers(WeatherRadarActivity instance) {
    // Each provider is queried once per injection, fragment injector first and config second.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());

    injectConfig(instance, configProvider.get());
  }

  public static void injectFragmentInjector(
      WeatherRadarActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectConfig(WeatherRadarActivity instance, RemoteConfigManager config) {
    // The RemoteConfigManager goes into the activity's field named settings, not one named config.
    instance.settings = config;
  }
}
