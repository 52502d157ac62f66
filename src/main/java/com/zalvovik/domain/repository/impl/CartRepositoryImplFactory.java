/*
 * Builds CartRepositoryImpl objects for Dagger from two EntryCache providers and one
 * ProductRemoteSource provider. The constructor and create only store the providers, and the work
 * happens in newInstance, which get calls.
 */
package com.zalvovik.domain.repository.impl;

public final class CartRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.EntryCache> localOnlineStoreProvider;

  /**
   * This provider has the same type as the online one, so the compiler cannot catch the two being
   * swapped; argument position alone decides which cache becomes the offline one.
   */
  private final javax.inject.Provider<com.zalvovik.data.cache.store.EntryCache> localOfflineStoreProvider;

  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductRemoteSource> cloudStoreProvider;

  public CartRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cache.store.EntryCache> localOnlineStoreProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.EntryCache> localOfflineStoreProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductRemoteSource> cloudStoreProvider) {
    this.localOnlineStoreProvider = localOnlineStoreProvider;
    this.localOfflineStoreProvider = localOfflineStoreProvider;
    this.cloudStoreProvider = cloudStoreProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CartRepositoryImpl newInstance() {
    // Order matters here: the online cache comes first, then the offline cache, then the remote
    // source, in line with the repository constructor's parameters.
    return new CartRepositoryImpl(localOnlineStoreProvider.get(), localOfflineStoreProvider.get(), cloudStoreProvider.get());
  }

  public static CartRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.EntryCache> localOnlineStoreProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.EntryCache> localOfflineStoreProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.ProductRemoteSource> cloudStoreProvider) {
    return new CartRepositoryImplFactory(localOnlineStoreProvider, localOfflineStoreProvider, cloudStoreProvider);
  }
}
