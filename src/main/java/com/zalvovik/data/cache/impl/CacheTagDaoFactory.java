/*
 * Builds a CountryCacheImpl whose constructor takes only the CacheDatabase, then sets its
 * CountryToDbMapper field through CacheTagMembersInjector. A new, fully wired object is produced
 * on each get call.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.mapper.country.CountryToDbMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheTagDaoFactory implements Factory<CountryCacheImpl> {
  private final Provider<CacheDatabase> database;

  private final Provider<CountryToDbMapper> tagStore;

  public CacheTagDaoFactory(Provider<CacheDatabase> database,
      Provider<CountryToDbMapper> tagStore) {
    this.database = database;
    this.tagStore = tagStore;
  }

  @Override
  public CountryCacheImpl get() {
    return createInstance();
  }

  public CountryCacheImpl createInstance() {
    // The constructor finishes before the mapper field is assigned, so it cannot use the
    // CountryToDbMapper passed by this factory.
    CountryCacheImpl instance = new CountryCacheImpl(database.get());
    CacheTagMembersInjector.injectStore(instance, tagStore.get());
    // Returned only after the field is injected, so this path never hands out an instance without
    // its mapper set.
    return instance;
  }

  public static CacheTagDaoFactory create(Provider<CacheDatabase> database,
      Provider<CountryToDbMapper> tagStore) {
    return new CacheTagDaoFactory(database, tagStore);
  }
}
