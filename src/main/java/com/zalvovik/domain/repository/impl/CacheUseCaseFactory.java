/*
 * Builds BadgeRepositoryImpl objects on top of the MapCache that its one provider supplies.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cache.store.MapCache;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheUseCaseFactory implements Factory<BadgeRepositoryImpl> {
  private final Provider<MapCache> cacheProvider;

  public CacheUseCaseFactory(Provider<MapCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BadgeRepositoryImpl get() {
    return create();
  }

  /**
   * Each call reads the cache provider and wraps the result in a new repository.
   */
  public BadgeRepositoryImpl create() {
    return new BadgeRepositoryImpl(cacheProvider.get());
  }

  public static CacheUseCaseFactory newFactory(Provider<MapCache> cacheProvider) {
    return new CacheUseCaseFactory(cacheProvider);
  }
}
