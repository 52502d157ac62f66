/*
 * Wires a ProductRepository from four providers whose values are fetched only when an instance is
 * requested; the factory keeps the providers and nothing else. The constructor and create both
 * take them in the repository constructor's order.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.auth.login.ProductCacheMapper;
import com.zalvovik.data.mapper.store.RecentProductMapper;
import com.zalvovik.data.mapper.store.FeedItemToCacheMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ProductRepository from the database, a ProductCacheMapper, a RecentProductMapper and a
 * FeedItemToCacheMapper, with a new instance per call.
 */
public final class CacheSettingsDaoFactory implements Factory<ProductRepository> {
  private final Provider<CacheDatabase> database;

  private final Provider<ProductCacheMapper> settingsStore;

  /**
   * The same mapper type that CacheSessionDaoFactory passes to RecentProductCache; whether both
   * receive one shared object depends on how the provider is bound.
   */
  private final Provider<RecentProductMapper> settingsInfo;

  private final Provider<FeedItemToCacheMapper> settingsKeys;

  public CacheSettingsDaoFactory(Provider<CacheDatabase> database,
      Provider<ProductCacheMapper> settingsStore, Provider<RecentProductMapper> settingsInfo,
      Provider<FeedItemToCacheMapper> settingsKeys) {
    this.database = database;
    this.settingsStore = settingsStore;
    this.settingsInfo = settingsInfo;
    this.settingsKeys = settingsKeys;
  }

  @Override
  public ProductRepository get() {
    return createInstance();
  }

  public ProductRepository createInstance() {
    // Providers are called left to right: CacheDatabase, ProductCacheMapper, RecentProductMapper,
    // FeedItemToCacheMapper. An exception from any one stops the rest, and no repository is built.
    return new ProductRepository(database.get(), settingsStore.get(), settingsInfo.get(), settingsKeys.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get or createInstance runs.
   */
  public static CacheSettingsDaoFactory create(Provider<CacheDatabase> database,
      Provider<ProductCacheMapper> settingsStore, Provider<RecentProductMapper> settingsInfo,
      Provider<FeedItemToCacheMapper> settingsKeys) {
    return new CacheSettingsDaoFactory(database, settingsStore, settingsInfo, settingsKeys);
  }
}
