/*
 * Supplies LootboxRepository objects to Dagger, each built from the ReviewCache the held provider
 * returns; the constructor and create only store that provider.
 */
package com.zalvovik.domain.repository.impl;

public final class LootboxRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.ReviewCache> reviewCacheProvider;

  public LootboxRepositoryFactory(javax.inject.Provider<com.zalvovik.data.cache.store.ReviewCache> reviewCacheProvider) {
    this.reviewCacheProvider = reviewCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public LootboxRepository newInstance() {
    // A new repository is built on every get, and the factory caches nothing.
    return new LootboxRepository(reviewCacheProvider.get());
  }

  public static LootboxRepositoryFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.ReviewCache> reviewCacheProvider) {
    return new LootboxRepositoryFactory(reviewCacheProvider);
  }
}
