/*
 * Supplies a Joda DateTime from the application module's provideDateTime, which takes no inputs.
 * Each get calls the module again, and a null result makes checkNotNull throw a
 * NullPointerException.
 */
package com.zalvovik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockProvider implements Factory<org.joda.time.DateTime> {
  private final ApplicationComponent.ApplicationModule module;

  public ClockProvider(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public org.joda.time.DateTime get() {
    return provideClock();
  }

  public static ClockProvider of(ApplicationComponent.ApplicationModule module) {
    return new ClockProvider(module);
  }

  public org.joda.time.DateTime provideClock() {
    return Preconditions.checkNotNull(module.provideDateTime(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
