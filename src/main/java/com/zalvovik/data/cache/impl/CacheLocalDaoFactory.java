/*
 * Builds a BadgeCache from the CacheDatabase, a CachedBadgeToBadgeMapper and a
 * BadgeToCachedBadgeMapper, each obtained from its provider when get is called. A new BadgeCache
 * is constructed every time, and the factory itself holds only the three providers.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.badges.BadgeToCachedBadgeMapper;
import com.zalvovik.data.badges.CachedBadgeToBadgeMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheLocalDaoFactory implements Factory<BadgeCache> {
  private final Provider<CacheDatabase> database;

  private final Provider<CachedBadgeToBadgeMapper> localStore;

  private final Provider<BadgeToCachedBadgeMapper> localProvider;

  public CacheLocalDaoFactory(Provider<CacheDatabase> database,
      Provider<CachedBadgeToBadgeMapper> localStore,
      Provider<BadgeToCachedBadgeMapper> localProvider) {
    this.database = database;
    this.localStore = localStore;
    this.localProvider = localProvider;
  }

  @Override
  public BadgeCache get() {
    return createInstance();
  }

  public BadgeCache createInstance() {
    // Arguments are evaluated left to right, so the database provider runs first and the
    // BadgeToCachedBadgeMapper provider last. If one throws, no BadgeCache is built.
    return new BadgeCache(database.get(), localStore.get(), localProvider.get());
  }

  /**
   * Only records the providers; nothing is resolved until an instance is requested.
   */
  public static CacheLocalDaoFactory create(Provider<CacheDatabase> database,
      Provider<CachedBadgeToBadgeMapper> localStore,
      Provider<BadgeToCachedBadgeMapper> localProvider) {
    return new CacheLocalDaoFactory(database, localStore, localProvider);
  }
}
