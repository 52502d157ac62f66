/*
 * Supplies the Context binding by passing the Application from an injected provider to the
 * application module's provideContext.
 */
package com.zalvovik.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Factory<Context> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ContextProvider(ApplicationComponent.ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static ContextProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ContextProvider(module, applicationProvider);
  }

  /**
   * The Application is fetched on every call; a null Context from the module is rejected by
   * checkNotNull with a NullPointerException instead of being returned.
   */
  public Context provideContext() {
    return Preconditions.checkNotNull(module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
