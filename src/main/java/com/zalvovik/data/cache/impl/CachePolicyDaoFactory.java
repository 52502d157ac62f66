/*
 * Builds a MerchantCacheImpl from the CacheDatabase plus a MerchantItemToEntityMapper and a
 * MerchantEntityToItemMapper, all taken from providers at call time. Each get produces a new
 * cache, and the factory keeps only the providers.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.mapper.sync.MerchantEntityToItemMapper;
import com.zalvovik.data.mapper.sync.MerchantItemToEntityMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CachePolicyDaoFactory implements Factory<MerchantCacheImpl> {
  private final Provider<CacheDatabase> database;

  private final Provider<MerchantItemToEntityMapper> policyStore;

  private final Provider<MerchantEntityToItemMapper> policyProvider;

  public CachePolicyDaoFactory(Provider<CacheDatabase> database,
      Provider<MerchantItemToEntityMapper> policyStore,
      Provider<MerchantEntityToItemMapper> policyProvider) {
    this.database = database;
    this.policyStore = policyStore;
    this.policyProvider = policyProvider;
  }

  @Override
  public MerchantCacheImpl get() {
    return createInstance();
  }

  public MerchantCacheImpl createInstance() {
    // The providers are called in argument order, database first; if one throws, the later ones
    // are not called and no cache is made.
    return new MerchantCacheImpl(database.get(), policyStore.get(), policyProvider.get());
  }

  /**
   * Stores the providers as given; none is invoked here.
   */
  public static CachePolicyDaoFactory create(Provider<CacheDatabase> database,
      Provider<MerchantItemToEntityMapper> policyStore,
      Provider<MerchantEntityToItemMapper> policyProvider) {
    return new CachePolicyDaoFactory(database, policyStore, policyProvider);
  }
}
