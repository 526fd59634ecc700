/*
 * Fills the fragmentInjector field of an EditLocationActivity with a DispatchingAndroidInjector
 * for support fragments. injectMembers reads the provider once per call and delegates to the
 * static injectFragmentInjector, which does the plain field write and may be used on its own.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditLocationActivityMembersInjector implements MembersInjector<EditLocationActivity> {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public EditLocationActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<EditLocationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new EditLocationActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EditLocationActivity instance) {
    // One provider lookup per injected activity; nothing is cached in this class.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(EditLocationActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
