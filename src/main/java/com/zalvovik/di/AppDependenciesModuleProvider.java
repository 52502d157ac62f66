/*
 * Binds AnalyticsTracker by asking the application module's provideAnalytics to produce it from a
 * CompositeAnalyticsTracker supplied by an injected provider.
 */
package com.zalvovik.di;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.analytics.CompositeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDependenciesModuleProvider implements Factory<AnalyticsTracker> {
  private final ApplicationComponent.ApplicationModule module;

  /**
   * Supplies the CompositeAnalyticsTracker handed to the module, not a Context.
   */
  private final Provider<CompositeAnalyticsTracker> contextProvider;

  public AppDependenciesModuleProvider(
      ApplicationComponent.ApplicationModule module,
      Provider<CompositeAnalyticsTracker> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAppDependencies();
  }

  public static AppDependenciesModuleProvider of(
      ApplicationComponent.ApplicationModule module,
      Provider<CompositeAnalyticsTracker> contextProvider) {
    return new AppDependenciesModuleProvider(module, contextProvider);
  }

  /**
   * Resolves the composite on each call and passes it to the module; a null result is rejected
   * with a NullPointerException carrying the message shown.
   */
  public AnalyticsTracker provideAppDependencies() {
    return Preconditions.checkNotNull(module.provideAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
