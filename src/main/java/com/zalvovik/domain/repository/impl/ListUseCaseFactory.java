/*
 * Makes CacheableInstantPaymentRepository objects from a PaymentRemoteSource, read from the single
 * provider each time create() runs.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cloud.sources.PaymentRemoteSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListUseCaseFactory implements Factory<CacheableInstantPaymentRepository> {
  private final Provider<PaymentRemoteSource> cloudProvider;

  public ListUseCaseFactory(Provider<PaymentRemoteSource> cloudProvider) {
    this.cloudProvider = cloudProvider;
  }

  @Override
  public CacheableInstantPaymentRepository get() {
    return create();
  }

  public CacheableInstantPaymentRepository create() {
    return new CacheableInstantPaymentRepository(cloudProvider.get());
  }

  /**
   * Keeps the provider without reading it; values are read only when get() or create() is called.
   */
  public static ListUseCaseFactory newFactory(Provider<PaymentRemoteSource> cloudProvider) {
    return new ListUseCaseFactory(cloudProvider);
  }
}
