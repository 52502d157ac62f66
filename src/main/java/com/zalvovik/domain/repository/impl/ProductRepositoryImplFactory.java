/*
 * Creates ProductRepositoryImpl objects for Dagger from four providers: a
 * ProductDetailRemoteSource, a SubscriptionCache, a DetailCache and a RecentProductCache. The
 * constructor and create simply capture the providers, get forwards to newInstance, and
 * newInstance resolves all four and calls the repository constructor in that order.
 */
package com.zalvovik.domain.repository.impl;

public final class ProductRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider;

  /**
   * The same ProductDetailRemoteSource and SubscriptionCache provider types feed
   * RecentProductRepositoryImplFactory, so the two repositories read from shared sources if those
   * bindings hand out one object.
   */
  private final javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider;

  private final javax.inject.Provider<com.zalvovik.data.cache.store.DetailCache> detailCacheProvider;

  private final javax.inject.Provider<com.zalvovik.data.cache.impl.RecentProductCache> recentProductCacheProvider;

  public ProductRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.DetailCache> detailCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.impl.RecentProductCache> recentProductCacheProvider) {
    this.productDetailRemoteSourceProvider = productDetailRemoteSourceProvider;
    this.subscriptionCacheProvider = subscriptionCacheProvider;
    this.detailCacheProvider = detailCacheProvider;
    this.recentProductCacheProvider = recentProductCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public ProductRepositoryImpl newInstance() {
    // Each get returns a new repository, with the four arguments passed in field order, the remote
    // source first and the recent-product cache last.
    return new ProductRepositoryImpl(productDetailRemoteSourceProvider.get(), subscriptionCacheProvider.get(), detailCacheProvider.get(), recentProductCacheProvider.get());
  }

  public static ProductRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.DetailCache> detailCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.impl.RecentProductCache> recentProductCacheProvider) {
    return new ProductRepositoryImplFactory(productDetailRemoteSourceProvider, subscriptionCacheProvider, detailCacheProvider, recentProductCacheProvider);
  }
}
