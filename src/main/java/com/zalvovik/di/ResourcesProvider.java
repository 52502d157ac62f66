/*
 * Supplies Android Resources by asking the application module's provideResources to derive them
 * from a Context given by an injected provider.
 */
package com.zalvovik.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesProvider implements Factory<Resources> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ResourcesProvider(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources();
  }

  public static ResourcesProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ResourcesProvider(module, contextProvider);
  }

  /**
   * The Context is read on every call, and a null Resources result makes checkNotNull throw a
   * NullPointerException with the message shown.
   */
  public Resources provideResources() {
    return Preconditions.checkNotNull(module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
