/*
 * Creates CategoryTreeRepositoryImpl objects for Dagger out of a BannerRemoteSource and a
 * ConfigCache. The constructor or create stores the providers, and each get goes through
 * newInstance, which reads both providers and builds a new repository.
 */
package com.zalvovik.domain.repository.impl;

public final class CategoryTreeRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.BannerRemoteSource> bannerRemoteSourceProvider;

  private final javax.inject.Provider<com.zalvovik.data.cache.store.ConfigCache> configCacheProvider;

  public CategoryTreeRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.BannerRemoteSource> bannerRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.ConfigCache> configCacheProvider) {
    this.bannerRemoteSourceProvider = bannerRemoteSourceProvider;
    this.configCacheProvider = configCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CategoryTreeRepositoryImpl newInstance() {
    // The remote source comes first and the cache second, the reverse of the address and category
    // factories, so keep this in line with the repository constructor when editing.
    return new CategoryTreeRepositoryImpl(bannerRemoteSourceProvider.get(), configCacheProvider.get());
  }

  public static CategoryTreeRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.BannerRemoteSource> bannerRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.ConfigCache> configCacheProvider) {
    return new CategoryTreeRepositoryImplFactory(bannerRemoteSourceProvider, configCacheProvider);
  }
}
