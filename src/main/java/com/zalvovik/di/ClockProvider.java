package com.zalvovik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the result of module.provideDateTime(), a call that takes no arguments.
 */
public final class ClockProvider implements Factory<org.joda.time.b_2> {
  private final ApplicationComponent.ApplicationModule module;

  public ClockProvider(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public org.joda.time.b_2 get() {
    return provideClock();
  }

  public static ClockProvider of(ApplicationComponent.ApplicationModule module) {
    return new ClockProvider(module);
  }

  public org.joda.time.b_2 provideClock() {
    // A null from provideDateTime throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideDateTime(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
