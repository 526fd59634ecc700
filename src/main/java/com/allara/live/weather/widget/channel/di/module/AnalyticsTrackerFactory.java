/*
 * Supplies the LocationStore binding by calling AppModule.provideAnalyticsTracker, which returns
 * LocationStore.getInstance(). get() calls the module on every request and keeps nothing itself. A
 * null result is turned into a NullPointerException with the message on the last line.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.store.LocationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<LocationStore> {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationStore get() {
    return provideInstance(module);
  }

  public static LocationStore provideInstance(AppModule module) {
    return provideTracker(module);
  }

  public static AnalyticsTrackerFactory create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }

  public static LocationStore provideTracker(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
