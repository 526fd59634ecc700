/*
 * A Dagger Factory that builds an AppViewModelFactory. get delegates to provide, which calls
 * provider.get() and wraps the component, so each call returns a new AppViewModelFactory. create
 * wraps a provider, while of builds directly from a component with no provider.
 */
package com.allara.live.weather.widget.channel.viewmodel;

import com.allara.live.weather.widget.channel.di.component.ViewModelComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityFactory implements Factory {
  private final Provider<ViewModelComponent> provider;

  @Override
  public Object get() {
    return provide();
  }

  public AvailabilityFactory(Provider<ViewModelComponent> provider) {
    this.provider = provider;
  }

  public AppViewModelFactory provide() {
    return provide(provider);
  }

  public static AppViewModelFactory provide(Provider<ViewModelComponent> provider) {
    return new AppViewModelFactory(provider.get());
  }

  public static AvailabilityFactory create(Provider<ViewModelComponent> provider) {
    return new AvailabilityFactory(provider);
  }

  public static AppViewModelFactory of(ViewModelComponent component) {
    return new AppViewModelFactory(component);
  }
}
