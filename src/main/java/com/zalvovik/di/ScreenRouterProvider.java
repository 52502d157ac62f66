/*
 * Supplies the OutputScheduler binding by calling the application module's provideOutputScheduler,
 * which takes no inputs.
 */
package com.zalvovik.di;

import com.zalvovik.screen.core.rx.OutputScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenRouterProvider implements Factory<OutputScheduler> {
  private final ApplicationComponent.ApplicationModule module;

  public ScreenRouterProvider(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OutputScheduler get() {
    return provideScreenRouter();
  }

  public static ScreenRouterProvider of(ApplicationComponent.ApplicationModule module) {
    return new ScreenRouterProvider(module);
  }

  /**
   * The module is called on every get; a null scheduler is rejected by checkNotNull with a
   * NullPointerException.
   */
  public OutputScheduler provideScreenRouter() {
    return Preconditions.checkNotNull(module.provideOutputScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
