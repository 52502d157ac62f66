/*
 * Builds an OperationsCache from the CacheDatabase, a SessionStore and a LoyaltyBonusCacheMapper,
 * each requested from its provider when get is called. Every call constructs a new
 * OperationsCache, and the factory holds only the providers.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.auth.policy.LoyaltyBonusCacheMapper;
import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheUserDaoFactory implements Factory<OperationsCache> {
  private final Provider<CacheDatabase> database;

  private final Provider<SessionStore> userMapper;

  private final Provider<LoyaltyBonusCacheMapper> profileProvider;

  public CacheUserDaoFactory(Provider<CacheDatabase> database,
      Provider<SessionStore> userMapper, Provider<LoyaltyBonusCacheMapper> profileProvider) {
    this.database = database;
    this.userMapper = userMapper;
    this.profileProvider = profileProvider;
  }

  @Override
  public OperationsCache get() {
    return createInstance();
  }

  public OperationsCache createInstance() {
    // Providers are resolved in argument order: database, then SessionStore, then
    // LoyaltyBonusCacheMapper. If an earlier one throws, the later ones are not called.
    return new OperationsCache(database.get(), userMapper.get(), profileProvider.get());
  }

  /**
   * Wraps the providers as given without calling them.
   */
  public static CacheUserDaoFactory create(Provider<CacheDatabase> database,
      Provider<SessionStore> userMapper, Provider<LoyaltyBonusCacheMapper> profileProvider) {
    return new CacheUserDaoFactory(database, userMapper, profileProvider);
  }
}
