/*
 * Builds the MapRepository through ActivityModule.providePermissionsManager, feeding it an
 * AnalyticsTracker and an RxPermissions drawn from two providers. Both providers are queried on
 * every get, so the module receives whatever instances they return each time. create only forwards
 * its three arguments to the constructor, in the same order.
 */
package com.zalvovik.screen.activities.di;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.MapRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<MapRepository> {
  private final ActivityModule module;

  private final Provider<AnalyticsTracker> analyticsProcessorProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Keeps the module and both providers without invoking any of them, so nothing is resolved until
   * get runs. The parameter order matches create.
   */
  public UseCaseFactory(ActivityModule module, Provider<AnalyticsTracker> analyticsProcessorProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.module = module;
    this.analyticsProcessorProvider = analyticsProcessorProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public MapRepository get() {
    // Arguments resolve left to right, AnalyticsTracker before RxPermissions. A null from
    // providePermissionsManager throws NullPointerException.
    return Preconditions.checkNotNull(module.providePermissionsManager(analyticsProcessorProvider.get(), rxPermissionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UseCaseFactory create(ActivityModule module,
      Provider<AnalyticsTracker> analyticsProcessorProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new UseCaseFactory(module, analyticsProcessorProvider, rxPermissionsProvider);
  }
}
