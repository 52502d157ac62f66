/*
 * Assembles an OrderRepository from the CacheDatabase, an OrderToCacheMapper, an OrderCacheMapper
 * and a KeyedListCache, all drawn from providers each time get runs. The two mappers are the same
 * types that TokenRefresherFactory and TokenStoreFactory build.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.cache.store.KeyedListCache;
import com.zalvovik.data.auth.token.OrderCacheMapper;
import com.zalvovik.data.auth.token.OrderToCacheMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheSyncDaoFactory implements Factory<OrderRepository> {
  private final Provider<CacheDatabase> database;

  private final Provider<OrderToCacheMapper> syncStore;

  private final Provider<OrderCacheMapper> syncProvider;

  private final Provider<KeyedListCache> cacheIndex;

  public CacheSyncDaoFactory(Provider<CacheDatabase> database,
      Provider<OrderToCacheMapper> syncStore, Provider<OrderCacheMapper> syncProvider,
      Provider<KeyedListCache> cacheIndex) {
    this.database = database;
    this.syncStore = syncStore;
    this.syncProvider = syncProvider;
    this.cacheIndex = cacheIndex;
  }

  @Override
  public OrderRepository get() {
    return createInstance();
  }

  public OrderRepository createInstance() {
    // Resolution order follows the argument list, database first and KeyedListCache last; a
    // failing provider leaves the later ones uncalled.
    return new OrderRepository(database.get(), syncStore.get(), syncProvider.get(), cacheIndex.get());
  }

  /**
   * Records the four providers without invoking any of them.
   */
  public static CacheSyncDaoFactory create(Provider<CacheDatabase> database,
      Provider<OrderToCacheMapper> syncStore, Provider<OrderCacheMapper> syncProvider,
      Provider<KeyedListCache> cacheIndex) {
    return new CacheSyncDaoFactory(database, syncStore, syncProvider, cacheIndex);
  }
}
