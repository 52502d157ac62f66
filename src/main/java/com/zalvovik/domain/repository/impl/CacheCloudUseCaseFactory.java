/*
 * Builds WishlistRepositoryImpl objects from four providers: a WishlistRemoteSource, a
 * WishlistEnvelopeMapper, an AuthRepository and a WishlistCache. The factory stores the providers
 * unchanged and only reads them in create(), which get() calls. Each call therefore builds a new
 * repository from the four values the providers return at that time.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cache.store.WishlistCache;
import com.zalvovik.data.cloud.sources.WishlistRemoteSource;
import com.zalvovik.data.auth.refresh.WishlistEnvelopeMapper;
import com.zalvovik.domain.repository.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheCloudUseCaseFactory implements Factory<WishlistRepositoryImpl> {
  private final Provider<WishlistRemoteSource> cloudProvider;

  private final Provider<WishlistEnvelopeMapper> mapperProvider;

  /**
   * Supplies the AuthRepository, which is the third constructor argument.
   */
  private final Provider<AuthRepository> settingsProvider;

  private final Provider<WishlistCache> cacheProvider;

  public CacheCloudUseCaseFactory(Provider<WishlistRemoteSource> cloudProvider,
      Provider<WishlistEnvelopeMapper> mapperProvider, Provider<AuthRepository> settingsProvider,
      Provider<WishlistCache> cacheProvider) {
    this.cloudProvider = cloudProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WishlistRepositoryImpl get() {
    return create();
  }

  /**
   * Providers are read left to right in remote, mapper, auth, cache order.
   */
  public WishlistRepositoryImpl create() {
    return new WishlistRepositoryImpl(cloudProvider.get(), mapperProvider.get(), settingsProvider.get(), cacheProvider.get());
  }

  public static CacheCloudUseCaseFactory newFactory(Provider<WishlistRemoteSource> cloudProvider,
      Provider<WishlistEnvelopeMapper> mapperProvider, Provider<AuthRepository> settingsProvider,
      Provider<WishlistCache> cacheProvider) {
    return new CacheCloudUseCaseFactory(cloudProvider, mapperProvider, settingsProvider, cacheProvider);
  }
}
