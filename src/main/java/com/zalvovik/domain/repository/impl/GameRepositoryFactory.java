/*
 * Creates GameRepository objects for Dagger by combining a NotificationRemoteSource with a
 * CheckoutCache. Both providers are held from construction or create, and each get call goes
 * through newInstance, which resolves them and builds a fresh repository.
 */
package com.zalvovik.domain.repository.impl;

public final class GameRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.NotificationRemoteSource> notificationRemoteSourceProvider;

  private final javax.inject.Provider<com.zalvovik.data.cache.store.CheckoutCache> checkoutCacheProvider;

  public GameRepositoryFactory(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.NotificationRemoteSource> notificationRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.CheckoutCache> checkoutCacheProvider) {
    this.notificationRemoteSourceProvider = notificationRemoteSourceProvider;
    this.checkoutCacheProvider = checkoutCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public GameRepository newInstance() {
    // Each call resolves both providers again, so the repositories share their dependencies only
    // if the providers hand out shared objects.
    return new GameRepository(notificationRemoteSourceProvider.get(), checkoutCacheProvider.get());
  }

  public static GameRepositoryFactory create(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.NotificationRemoteSource> notificationRemoteSourceProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.CheckoutCache> checkoutCacheProvider) {
    return new GameRepositoryFactory(notificationRemoteSourceProvider, checkoutCacheProvider);
  }
}
