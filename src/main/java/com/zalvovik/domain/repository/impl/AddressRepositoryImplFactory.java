/*
 * Builds AddressRepositoryImpl objects for Dagger, taking an AddressCache and an
 * AddressRemoteSource from the two injected providers on every request. The static create method
 * wraps the providers, get hands off to newInstance, and newInstance passes the cache first and
 * the remote source second.
 */
package com.zalvovik.domain.repository.impl;

public final class AddressRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cache.store.AddressCache> addressCacheProvider;

  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.AddressRemoteSource> addressRemoteSourceProvider;

  public AddressRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cache.store.AddressCache> addressCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.AddressRemoteSource> addressRemoteSourceProvider) {
    this.addressCacheProvider = addressCacheProvider;
    this.addressRemoteSourceProvider = addressRemoteSourceProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public AddressRepositoryImpl newInstance() {
    // Each call asks both providers again, so whether two repositories share a cache or a remote
    // source is decided by those providers, not here.
    return new AddressRepositoryImpl(addressCacheProvider.get(), addressRemoteSourceProvider.get());
  }

  public static AddressRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cache.store.AddressCache> addressCacheProvider,
      javax.inject.Provider<com.zalvovik.data.cloud.sources.AddressRemoteSource> addressRemoteSourceProvider) {
    return new AddressRepositoryImplFactory(addressCacheProvider, addressRemoteSourceProvider);
  }
}
