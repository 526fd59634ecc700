/*
 * Supplies an EditLocationFragment with its ViewModelProvider.Factory: injectMembers fetches a
 * factory from the provider held since construction and passes it to the static
 * injectViewModelFactory, which only writes the fragment's viewModelFactory field.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLocationFragmentMembersInjector implements MembersInjector<EditLocationFragment> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditLocationFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditLocationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditLocationFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditLocationFragment instance) {
    // A fresh provider lookup happens on each call, so injecting two fragments queries the
    // provider twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
