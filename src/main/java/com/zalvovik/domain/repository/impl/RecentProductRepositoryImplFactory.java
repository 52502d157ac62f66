package com.zalvovik.domain.repository.impl;

/**
 * Uses the same detail source and subscription cache types as ProductRepositoryImplFactory, plus a
 * subscription list cache. Each get() builds a new RecentProductRepositoryImpl.
 */
public final class RecentProductRepositoryImplFactory implements a.a.c_2 {
  private final javax.a.a_2<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider;

  private final javax.a.a_2<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider;

  private final javax.a.a_2<com.zalvovik.data.cache.store.SubscriptionListCache> subscriptionListCacheProvider;

  public RecentProductRepositoryImplFactory(
      javax.a.a_2<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.SubscriptionListCache> subscriptionListCacheProvider) {
    this.productDetailRemoteSourceProvider = productDetailRemoteSourceProvider;
    this.subscriptionCacheProvider = subscriptionCacheProvider;
    this.subscriptionListCacheProvider = subscriptionListCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public RecentProductRepositoryImpl newInstance() {
    // Resolves in order: detail source, subscription cache, then subscription list cache. The
    // distinct types make a misordering fail to compile.
    return new RecentProductRepositoryImpl(productDetailRemoteSourceProvider.get(), subscriptionCacheProvider.get(), subscriptionListCacheProvider.get());
  }

  public static RecentProductRepositoryImplFactory create(
      javax.a.a_2<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.SubscriptionListCache> subscriptionListCacheProvider) {
    return new RecentProductRepositoryImplFactory(productDetailRemoteSourceProvider, subscriptionCacheProvider, subscriptionListCacheProvider);
  }
}
