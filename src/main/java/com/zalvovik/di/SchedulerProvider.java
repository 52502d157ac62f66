/*
 * Supplies an RxJava Scheduler from the application module's provideNewThreadScheduler, which
 * takes no inputs. The module is called on each get, and a null scheduler raises a
 * NullPointerException via checkNotNull.
 */
package com.zalvovik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProvider implements Factory<io.reactivex.Scheduler> {
  private final ApplicationComponent.ApplicationModule module;

  public SchedulerProvider(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideScheduler();
  }

  public static SchedulerProvider of(ApplicationComponent.ApplicationModule module) {
    return new SchedulerProvider(module);
  }

  public io.reactivex.Scheduler provideScheduler() {
    return Preconditions.checkNotNull(module.provideNewThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
