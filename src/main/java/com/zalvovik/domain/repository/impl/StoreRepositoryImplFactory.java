/*
 * Creates StoreRepositoryImpl objects for Dagger from a SortableCache provider and an ItemCache
 * provider. The constructor and create only keep the providers, and each get goes through
 * newInstance, which resolves both and builds a new repository.
 */
package com.zalvovik.domain.repository.impl;

public final class StoreRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.SortableCache> sortableCacheProvider;

  private final javax.inject.Provider<com.zalvovik.data.cache.store.ItemCache> itemCacheProvider;

  public StoreRepositoryImplFactory(javax.inject.Provider<com.zalvovik.data.cache.store.SortableCache> sortableCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.ItemCache> itemCacheProvider) {
    this.sortableCacheProvider = sortableCacheProvider;
    this.itemCacheProvider = itemCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public StoreRepositoryImpl newInstance() {
    // The sortable cache is passed first and the item cache second, matching the field order.
    return new StoreRepositoryImpl(sortableCacheProvider.get(), itemCacheProvider.get());
  }

  public static StoreRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.SortableCache> sortableCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.ItemCache> itemCacheProvider) {
    return new StoreRepositoryImplFactory(sortableCacheProvider, itemCacheProvider);
  }
}
