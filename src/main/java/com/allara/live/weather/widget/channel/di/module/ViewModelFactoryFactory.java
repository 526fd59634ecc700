/*
 * Supplies the ViewModelProvider.Factory binding. get() takes a ViewModelComponent.Factory from
 * componentProvider, and AppModule.provideViewModelFactory calls create() on it and wraps the new
 * component in an AppViewModelFactory. Because nothing is cached here, each get() builds a fresh
 * component and wrapper. A null result raises a NullPointerException.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.arch.lifecycle.ViewModelProvider;

import com.allara.live.weather.widget.channel.di.component.ViewModelComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelComponent.Factory> componentProvider;

  public ViewModelFactoryFactory(AppModule module,
      Provider<ViewModelComponent.Factory> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, componentProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<ViewModelComponent.Factory> componentProvider) {
    // The provider is read once per call, and the resulting ViewModelComponent.Factory is used
    // only to create a single component.
    return provideViewModelFactory(module, componentProvider.get());
  }

  public static ViewModelFactoryFactory create(AppModule module,
      Provider<ViewModelComponent.Factory> componentProvider) {
    return new ViewModelFactoryFactory(module, componentProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(AppModule instance,
      ViewModelComponent.Factory factory) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
