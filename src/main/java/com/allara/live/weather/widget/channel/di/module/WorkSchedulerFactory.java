/*
 * Supplies the WorkScheduler binding through AppModule.provideWorkScheduler, which returns
 * WorkScheduler.getInstance(). get() calls the module on every request and stores nothing itself.
 * A null from the module turns into a NullPointerException carrying the message below.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.work.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
  private final AppModule module;

  public WorkSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkScheduler get() {
    return provideInstance(module);
  }

  public static WorkScheduler provideInstance(AppModule module) {
    return provideScheduler(module);
  }

  public static WorkSchedulerFactory create(AppModule module) {
    return new WorkSchedulerFactory(module);
  }

  public static WorkScheduler provideScheduler(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWorkScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
