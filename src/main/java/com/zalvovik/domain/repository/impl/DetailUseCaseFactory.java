/*
 * Creates CacheableReservationRepository objects whose only dependency is the StoreRemoteSource
 * from the stored provider.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cloud.sources.StoreRemoteSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailUseCaseFactory implements Factory<CacheableReservationRepository> {
  private final Provider<StoreRemoteSource> cloudProvider;

  public DetailUseCaseFactory(Provider<StoreRemoteSource> cloudProvider) {
    this.cloudProvider = cloudProvider;
  }

  @Override
  public CacheableReservationRepository get() {
    return create();
  }

  /**
   * The remote source is read on each call, so every repository gets whatever the provider returns
   * at that moment.
   */
  public CacheableReservationRepository create() {
    return new CacheableReservationRepository(cloudProvider.get());
  }

  public static DetailUseCaseFactory newFactory(Provider<StoreRemoteSource> cloudProvider) {
    return new DetailUseCaseFactory(cloudProvider);
  }
}
