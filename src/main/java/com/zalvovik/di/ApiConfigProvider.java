/*
 * Supplies a ProgramBuilder by delegating to the application module's provideMainThreadScheduler,
 * which takes no inputs.
 */
package com.zalvovik.di;

import com.zalvovik.elm.ProgramBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiConfigProvider implements Factory<ProgramBuilder> {
  private final ApplicationComponent.ApplicationModule module;

  public ApiConfigProvider(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ProgramBuilder get() {
    return provideInstance();
  }

  /**
   * A null result from the module fails fast with a NullPointerException instead of reaching the
   * caller.
   */
  public ProgramBuilder provideInstance() {
    return Preconditions.checkNotNull(module.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiConfigProvider of(ApplicationComponent.ApplicationModule module) {
    return new ApiConfigProvider(module);
  }

  /**
   * Static variant that performs the same checked module call on a given module instance without
   * creating a factory.
   */
  public static ProgramBuilder provideApiConfig(ApplicationComponent.ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
