/*
 * Dagger members injector that sets a SelectCityActivity's fragmentInjector field. The constructor
 * and create only store the provider. injectMembers fetches a DispatchingAndroidInjector from it
 * on each call and assigns it through the static injectFragmentInjector, which can also be called
 * directly with a ready injector.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectCityActivityInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SelectCityActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SelectCityActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new SelectCityActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(SelectCityActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
