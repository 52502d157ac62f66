/*
 * Supplies ResourceManager by passing ScreenDependencies from an injected provider to the
 * application module's provideResourceManager.
 */
package com.zalvovik.di;

import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.filter.ScreenDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenCoreProvider implements Factory<ResourceManager> {
  private final ApplicationComponent.ApplicationModule module;

  /**
   * Held unresolved until provideScreenCore runs.
   */
  private final Provider<ScreenDependencies> provider;

  public ScreenCoreProvider(ApplicationComponent.ApplicationModule module,
      Provider<ScreenDependencies> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ResourceManager get() {
    return provideScreenCore();
  }

  public static ScreenCoreProvider of(ApplicationComponent.ApplicationModule module,
      Provider<ScreenDependencies> provider) {
    return new ScreenCoreProvider(module, provider);
  }

  /**
   * ScreenDependencies are fetched on every call rather than cached, and a null ResourceManager
   * from the module is rejected by checkNotNull with a NullPointerException carrying the message
   * shown.
   */
  public ResourceManager provideScreenCore() {
    return Preconditions.checkNotNull(module.provideResourceManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
