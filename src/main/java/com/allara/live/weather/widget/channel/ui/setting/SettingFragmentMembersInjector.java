/*
 * Sets SettingFragment's ViewModelProvider.Factory field. injectMembers reads the provider once
 * for each injected instance and delegates to the static setter.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public SettingFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<SettingFragment> create(Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new SettingFragmentMembersInjector(viewModelFactory);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Assigns the field directly, so SettingFragment.viewModelFactory has to stay non-private for
   * this package to reach it.
   */
  public static void injectViewModelFactory(SettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
