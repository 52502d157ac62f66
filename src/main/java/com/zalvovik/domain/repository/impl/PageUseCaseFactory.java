/*
 * Creates CacheableOrderRepository objects from a PagedItemCache and an OrderRemoteSource. Both
 * providers are stored at construction and read, cache first, each time create() runs, and get()
 * just forwards to it.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cache.store.PagedItemCache;
import com.zalvovik.data.cloud.sources.OrderRemoteSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageUseCaseFactory implements Factory<CacheableOrderRepository> {
  private final Provider<PagedItemCache> cacheProvider;

  private final Provider<OrderRemoteSource> cloudProvider;

  /**
   * Parameter order is cache, then remote source, the same order create() passes them on.
   */
  public PageUseCaseFactory(Provider<PagedItemCache> cacheProvider,
      Provider<OrderRemoteSource> cloudProvider) {
    this.cacheProvider = cacheProvider;
    this.cloudProvider = cloudProvider;
  }

  @Override
  public CacheableOrderRepository get() {
    return create();
  }

  public CacheableOrderRepository create() {
    return new CacheableOrderRepository(cacheProvider.get(), cloudProvider.get());
  }

  public static PageUseCaseFactory newFactory(Provider<PagedItemCache> cacheProvider,
      Provider<OrderRemoteSource> cloudProvider) {
    return new PageUseCaseFactory(cacheProvider, cloudProvider);
  }
}
