/*
 * Builds CachingMerchantRepository objects from a DetailCache and a PromoRemoteSource. The cache
 * comes before the remote source in the constructor, in the fields and in the repository's
 * arguments, and since the two types differ, swapped providers would not compile.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cache.store.DetailCache;
import com.zalvovik.data.cloud.sources.PromoRemoteSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MergeUseCaseFactory implements Factory<CachingMerchantRepository> {
  private final Provider<DetailCache> cacheProvider;

  private final Provider<PromoRemoteSource> cloudProvider;

  public MergeUseCaseFactory(Provider<DetailCache> cacheProvider,
      Provider<PromoRemoteSource> cloudProvider) {
    this.cacheProvider = cacheProvider;
    this.cloudProvider = cloudProvider;
  }

  @Override
  public CachingMerchantRepository get() {
    return create();
  }

  /**
   * get() forwards here, and each call yields a new repository.
   */
  public CachingMerchantRepository create() {
    return new CachingMerchantRepository(cacheProvider.get(), cloudProvider.get());
  }

  public static MergeUseCaseFactory newFactory(Provider<DetailCache> cacheProvider,
      Provider<PromoRemoteSource> cloudProvider) {
    return new MergeUseCaseFactory(cacheProvider, cloudProvider);
  }
}
