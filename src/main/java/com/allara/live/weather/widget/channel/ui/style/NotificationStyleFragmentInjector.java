/*
 * Fills the viewModelFactory field of a NotificationStytleFragment through Dagger's members
 * injection, taking a new value from the held provider on each injectMembers call.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

 public final class NotificationStyleFragmentInjector implements MembersInjector<NotificationStytleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public NotificationStyleFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<NotificationStytleFragment> create(Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new NotificationStyleFragmentInjector(viewModelFactory);
  }

  @Override
  public void injectMembers(NotificationStytleFragment instance) {
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Writes the field directly, so the fragment's viewModelFactory must stay visible in this
   * package; it can also be called with a factory already at hand, without a provider.
   */
  public static void injectViewModelFactory(
      NotificationStytleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
