/*
 * Assembles a CheckpointCacheImpl from the CacheDatabase and two mappers, a
 * CheckpointToEntityMapper and an EntityToCheckpointMapper. All three come from providers that are
 * called only when an instance is requested, and every call yields a new cache object.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.mapper.checkpoint.CheckpointToEntityMapper;
import com.zalvovik.data.mapper.checkpoint.EntityToCheckpointMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheFeedDaoFactory implements Factory<CheckpointCacheImpl> {
  private final Provider<CacheDatabase> database;

  private final Provider<CheckpointToEntityMapper> feedStore;

  private final Provider<EntityToCheckpointMapper> feedInfo;

  public CacheFeedDaoFactory(Provider<CacheDatabase> database,
      Provider<CheckpointToEntityMapper> feedStore, Provider<EntityToCheckpointMapper> feedInfo) {
    this.database = database;
    this.feedStore = feedStore;
    this.feedInfo = feedInfo;
  }

  @Override
  public CheckpointCacheImpl get() {
    return createInstance();
  }

  public CheckpointCacheImpl createInstance() {
    // Providers are called left to right: database, then CheckpointToEntityMapper, then
    // EntityToCheckpointMapper. An exception from one leaves the later ones uncalled.
    return new CheckpointCacheImpl(database.get(), feedStore.get(), feedInfo.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static CacheFeedDaoFactory create(Provider<CacheDatabase> database,
      Provider<CheckpointToEntityMapper> feedStore, Provider<EntityToCheckpointMapper> feedInfo) {
    return new CacheFeedDaoFactory(database, feedStore, feedInfo);
  }
}
