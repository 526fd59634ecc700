/*
 * Sets the viewModelFactory field of a WidgetStyleFragment through Dagger's members injection,
 * taking a new value from the held provider on each injectMembers call.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

 public final class WidgetStyleFragmentInjector implements MembersInjector<WidgetStyleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public WidgetStyleFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<WidgetStyleFragment> create(Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new WidgetStyleFragmentInjector(viewModelFactory);
  }

  @Override
  public void injectMembers(WidgetStyleFragment instance) {
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Writes the field directly, so the fragment's field must stay non-private; it also works with a
   * factory already at hand.
   */
  public static void injectViewModelFactory(
      WidgetStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
