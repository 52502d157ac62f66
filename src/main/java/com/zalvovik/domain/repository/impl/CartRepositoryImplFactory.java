package com.zalvovik.domain.repository.impl;

/**
 * Holds two sources of the same EntryCache type, and only their position tells online from
 * offline.
 */
public final class CartRepositoryImplFactory implements a.a.c_2 {
  private final javax.a.a_2<com.zalvovik.data.cache.store.EntryCache> localOnlineStoreProvider;

  private final javax.a.a_2<com.zalvovik.data.cache.store.EntryCache> localOfflineStoreProvider;

  private final javax.a.a_2<com.zalvovik.data.cloud.sources.ProductRemoteSource> cloudStoreProvider;

  public CartRepositoryImplFactory(
      javax.a.a_2<com.zalvovik.data.cache.store.EntryCache> localOnlineStoreProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.EntryCache> localOfflineStoreProvider,
      javax.a.a_2<com.zalvovik.data.cloud.sources.ProductRemoteSource> cloudStoreProvider) {
    this.localOnlineStoreProvider = localOnlineStoreProvider;
    this.localOfflineStoreProvider = localOfflineStoreProvider;
    this.cloudStoreProvider = cloudStoreProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CartRepositoryImpl newInstance() {
    // The order must match the CartRepositoryImpl constructor: online first, then offline.
    // Swapping them still compiles but exchanges the two caches.
    return new CartRepositoryImpl(localOnlineStoreProvider.get(), localOfflineStoreProvider.get(), cloudStoreProvider.get());
  }

  public static CartRepositoryImplFactory create(
      javax.a.a_2<com.zalvovik.data.cache.store.EntryCache> localOnlineStoreProvider,
      javax.a.a_2<com.zalvovik.data.cache.store.EntryCache> localOfflineStoreProvider,
      javax.a.a_2<com.zalvovik.data.cloud.sources.ProductRemoteSource> cloudStoreProvider) {
    return new CartRepositoryImplFactory(localOnlineStoreProvider, localOfflineStoreProvider, cloudStoreProvider);
  }
}
