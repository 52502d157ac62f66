/*
 * Builds RecentProductRepositoryImpl objects for Dagger from a ProductDetailRemoteSource, a
 * SubscriptionCache and a SubscriptionListCache. The constructor or create stores the providers,
 * and get forwards to newInstance, which resolves all three and passes them to the repository
 * constructor.
 */
package com.zalvovik.domain.repository.impl;

public final class RecentProductRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider;

  private final javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider;

  /**
   * Among these factories only this one takes a SubscriptionListCache, while the first two
   * providers share their types with ProductRepositoryImplFactory.
   */
  private final javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionListCache> subscriptionListCacheProvider;

  public RecentProductRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionListCache> subscriptionListCacheProvider) {
    this.productDetailRemoteSourceProvider = productDetailRemoteSourceProvider;
    this.subscriptionCacheProvider = subscriptionCacheProvider;
    this.subscriptionListCacheProvider = subscriptionListCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public RecentProductRepositoryImpl newInstance() {
    // This runs on every get and returns a new repository each time, with the arguments in the
    // order remote source, subscription cache, then list cache.
    return new RecentProductRepositoryImpl(productDetailRemoteSourceProvider.get(), subscriptionCacheProvider.get(), subscriptionListCacheProvider.get());
  }

  public static RecentProductRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.SubscriptionListCache> subscriptionListCacheProvider) {
    return new RecentProductRepositoryImplFactory(productDetailRemoteSourceProvider, subscriptionCacheProvider, subscriptionListCacheProvider);
  }
}
