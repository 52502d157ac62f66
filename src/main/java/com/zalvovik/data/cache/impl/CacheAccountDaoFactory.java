/*
 * Builds an AddressCacheImpl from the CacheDatabase and an AddressConverter, fetching both from
 * providers at the moment get is called. Each call constructs a new cache object around whatever
 * those providers return.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.mapper2.AddressConverter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheAccountDaoFactory implements Factory<AddressCacheImpl> {
  private final Provider<CacheDatabase> database;

  private final Provider<AddressConverter> accountStore;

  public CacheAccountDaoFactory(Provider<CacheDatabase> database,
      Provider<AddressConverter> accountStore) {
    this.database = database;
    this.accountStore = accountStore;
  }

  @Override
  public AddressCacheImpl get() {
    return createInstance();
  }

  public AddressCacheImpl createInstance() {
    // The database provider is called before the converter provider, following Java's
    // left-to-right argument order.
    return new AddressCacheImpl(database.get(), accountStore.get());
  }

  /**
   * Stores the providers only; the database is not resolved until an instance is requested.
   */
  public static CacheAccountDaoFactory create(Provider<CacheDatabase> database,
      Provider<AddressConverter> accountStore) {
    return new CacheAccountDaoFactory(database, accountStore);
  }
}
