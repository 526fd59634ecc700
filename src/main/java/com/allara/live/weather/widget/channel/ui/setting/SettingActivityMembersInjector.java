/*
 * Fills SettingActivity's injected fragment injector. injectMembers takes a value from the
 * provider on each call and hands it to the static injectFragmentInjector, which writes the field
 * directly.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SettingActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjectorProvider = fragmentInjector;
  }

  public static MembersInjector<SettingActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new SettingActivityMembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Writes the field directly, so SettingActivity.fragmentInjector must stay visible to this
   * package. Callers that already hold an injector can use this without a provider.
   */
  public static void injectFragmentInjector(SettingActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
