package com.zalvovik.domain.repository.impl;

/**
 * Builds a new StoreRepositoryImpl on every get(); nothing is cached here, so any sharing must
 * come from the held sources.
 */
public final class StoreRepositoryImplFactory implements a.a.c_2 {
  private final javax.a.a_2<com.zalvovik.data.cache.store.SortableCache> sortableCacheProvider;

  private final javax.a.a_2<com.zalvovik.data.cache.store.ItemCache> itemCacheProvider;

  public StoreRepositoryImplFactory(javax.a.a_2<com.zalvovik.data.cache.store.SortableCache> sortableCacheProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.ItemCache> itemCacheProvider) {
    this.sortableCacheProvider = sortableCacheProvider;
    this.itemCacheProvider = itemCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public StoreRepositoryImpl newInstance() {
    // Arguments follow the constructor order. The two types differ, so swapping them fails to
    // compile.
    return new StoreRepositoryImpl(sortableCacheProvider.get(), itemCacheProvider.get());
  }

  public static StoreRepositoryImplFactory create(
      javax.a.a_2<com.zalvovik.data.cache.store.SortableCache> sortableCacheProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.ItemCache> itemCacheProvider) {
    return new StoreRepositoryImplFactory(sortableCacheProvider, itemCacheProvider);
  }
}
