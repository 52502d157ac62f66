/*
 * Creates a SizeCache backed by the CacheDatabase from the held provider, with a new SizeCache for
 * every get call.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheTokenDaoFactory implements Factory<SizeCache> {
  private final Provider<CacheDatabase> database;

  public CacheTokenDaoFactory(Provider<CacheDatabase> database) {
    this.database = database;
  }

  @Override
  public SizeCache get() {
    return createInstance();
  }

  public SizeCache createInstance() {
    // The database is resolved here, on each call, rather than when the factory is built.
    return new SizeCache(database.get());
  }

  public static CacheTokenDaoFactory create(Provider<CacheDatabase> database) {
    return new CacheTokenDaoFactory(database);
  }
}
