/*
 * Provides the WishlistCache type by constructing a WishlistCacheImpl from the CacheDatabase and
 * two wishlist mappers taken from providers at call time. A new cache object is built on every get
 * call, and callers see it only as WishlistCache.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.store.WishlistCache;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.auth.refresh.CachedWishlistItemMapper;
import com.zalvovik.data.auth.refresh.WishlistItemToCacheMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheRecordDaoFactory implements Factory<WishlistCache> {
  private final Provider<CacheDatabase> database;

  private final Provider<WishlistItemToCacheMapper> recordStore;

  private final Provider<CachedWishlistItemMapper> recordProvider;

  public CacheRecordDaoFactory(Provider<CacheDatabase> database,
      Provider<WishlistItemToCacheMapper> recordStore,
      Provider<CachedWishlistItemMapper> recordProvider) {
    this.database = database;
    this.recordStore = recordStore;
    this.recordProvider = recordProvider;
  }

  @Override
  public WishlistCache get() {
    return createInstance();
  }

  public WishlistCache createInstance() {
    // Providers are resolved left to right: database first, then WishlistItemToCacheMapper, then
    // CachedWishlistItemMapper. The concrete WishlistCacheImpl is then returned as WishlistCache.
    return new WishlistCacheImpl(database.get(), recordStore.get(), recordProvider.get());
  }

  /**
   * Captures the three providers without calling any of them.
   */
  public static CacheRecordDaoFactory create(Provider<CacheDatabase> database,
      Provider<WishlistItemToCacheMapper> recordStore,
      Provider<CachedWishlistItemMapper> recordProvider) {
    return new CacheRecordDaoFactory(database, recordStore, recordProvider);
  }
}
