/*
 * Fills the two Dagger-injected fields of a DailyDetailActivity: injectMembers takes one value
 * from each provider and passes it to a static setter that writes the field directly. The static
 * setters can also be called on their own with ready-made values, which bypasses the providers.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DailyDetailActivity_MembersInjector implements MembersInjector<DailyDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DailyDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DailyDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DailyDetailActivity_MembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DailyDetailActivity instance) {
    // Both providers are asked again on every injection, so whether activities share objects
    // depends on the providers' own scoping. The fragment injector is written before the
    // view-model factory.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFragmentInjector(
      DailyDetailActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.androidInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(
      DailyDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
