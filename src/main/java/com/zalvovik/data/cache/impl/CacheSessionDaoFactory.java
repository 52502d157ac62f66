/*
 * Builds a RecentProductCache from the CacheDatabase and a RecentProductMapper, both fetched from
 * providers when get is called. Each call yields a new cache object.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.mapper.store.RecentProductMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheSessionDaoFactory implements Factory<RecentProductCache> {
  private final Provider<CacheDatabase> database;

  private final Provider<RecentProductMapper> sessionInfo;

  public CacheSessionDaoFactory(Provider<CacheDatabase> database,
      Provider<RecentProductMapper> sessionInfo) {
    this.database = database;
    this.sessionInfo = sessionInfo;
  }

  @Override
  public RecentProductCache get() {
    return createInstance();
  }

  public RecentProductCache createInstance() {
    // The database provider is called before the mapper provider, per Java's left-to-right
    // argument evaluation.
    return new RecentProductCache(database.get(), sessionInfo.get());
  }

  /**
   * Captures the providers without calling them.
   */
  public static CacheSessionDaoFactory create(Provider<CacheDatabase> database,
      Provider<RecentProductMapper> sessionInfo) {
    return new CacheSessionDaoFactory(database, sessionInfo);
  }
}
