/*
 * Injects a ViewModel factory into MainFragment. injectMembers reads the provider once per call
 * and passes the value to the static helper, which assigns the fragment's viewModelFactory field
 * directly, so that field must be reachable from this package.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be used on its own when a factory is already at hand.
   */
  public static void injectViewModelFactory(MainFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
