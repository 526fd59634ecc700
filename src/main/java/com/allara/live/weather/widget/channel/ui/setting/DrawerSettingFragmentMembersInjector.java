/*
 * Assigns the viewModelFactory field of a DrawerSettingFragment: injectMembers pulls one factory
 * from the stored provider and hands it to the static injectViewModelFactory, which can also be
 * called on its own when a factory is already at hand.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerSettingFragmentMembersInjector implements MembersInjector<DrawerSettingFragment> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DrawerSettingFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DrawerSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DrawerSettingFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DrawerSettingFragment instance) {
    // The provider is queried on every injection, so each fragment gets whatever instance that
    // binding yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DrawerSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
