/*
 * Sets the single injected field of a DailyForecastActivity: injectMembers reads the
 * fragment-injector provider once and passes the result to the static setter, which assigns
 * androidInjector directly.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DailyForecastActivity_MembersInjector implements MembersInjector<DailyForecastActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public DailyForecastActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<DailyForecastActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new DailyForecastActivity_MembersInjector(fragmentInjectorProvider);
  }

  /**
   * get() runs on every injection, so two activities share one dispatcher only if the provider
   * itself returns the same instance.
   */
  @Override
  public void injectMembers(DailyForecastActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      DailyForecastActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.androidInjector = fragmentInjector;
  }
}
