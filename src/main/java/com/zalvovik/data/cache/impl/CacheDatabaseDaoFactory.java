/*
 * Creates OfflineStoreRepository objects backed by the CacheDatabase that the held provider
 * returns at call time, with one new repository per get call.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheDatabaseDaoFactory implements Factory<OfflineStoreRepository> {
  private final Provider<CacheDatabase> database;

  public CacheDatabaseDaoFactory(Provider<CacheDatabase> database) {
    this.database = database;
  }

  @Override
  public OfflineStoreRepository get() {
    return createInstance();
  }

  public OfflineStoreRepository createInstance() {
    // The database provider is first called here, not when the factory is built, so creating the
    // factory does not resolve the database.
    return new OfflineStoreRepository(database.get());
  }

  public static CacheDatabaseDaoFactory create(Provider<CacheDatabase> database) {
    return new CacheDatabaseDaoFactory(database);
  }
}
