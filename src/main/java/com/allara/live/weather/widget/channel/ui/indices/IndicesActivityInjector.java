/*
 * Injects the fragmentInjector field of an IndicesActivity: injectMembers takes one dispatcher
 * from the provider and passes it to the static setter, which writes the field directly.
 */
package com.allara.live.weather.widget.channel.ui.indices;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IndicesActivityInjector implements MembersInjector<IndicesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public IndicesActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<IndicesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new IndicesActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(IndicesActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * This works only because the field is package-visible and this class shares the activity's
   * package. Callers may pass a dispatcher directly, without a provider.
   */
  public static void injectFragmentInjector(
      IndicesActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
