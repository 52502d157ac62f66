package com.zalvovik.screen.activities.di;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.MapRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds MapRepository through ActivityModule on each get(). Nothing is cached here.
 */
public final class UseCaseFactory implements Factory<MapRepository> {
  private final ActivityModule module;

  private final Provider<AnalyticsTracker> configProvider;

  private final Provider<RxPermissions> clientProvider;

  public UseCaseFactory(ActivityModule module, Provider<AnalyticsTracker> configProvider,
      Provider<RxPermissions> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MapRepository get() {
    // Arguments resolve left to right, AnalyticsTracker before RxPermissions. A null from
    // provideMapRepository throws NullPointerException.
    return Preconditions.checkNotNull(module.providePermissionsMaganger(configProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UseCaseFactory create(ActivityModule module,
      Provider<AnalyticsTracker> configProvider, Provider<RxPermissions> clientProvider) {
    return new UseCaseFactory(module, configProvider, clientProvider);
  }
}
