/*
 * Builds BannerRepositoryImpl objects from eight providers: two remote sources, a basket cache, a
 * feed loader, a FeedItemMapper, a settings repository, the SessionStore and a Navigator. The
 * factory keeps each provider in a field and reads none of them until create(), which get() calls.
 * Each call then reads all eight and passes them to one new repository in field order.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cache.store.BasketCache;
import com.zalvovik.data.cloud.sources.BrandRemoteSource;
import com.zalvovik.data.cloud.sources.ProductDetailRemoteSource;
import com.zalvovik.domain.factory.FeedItemMapper;
import com.zalvovik.domain.catalog.FeedLoader;
import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.rx.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncUseCaseFactory implements Factory<BannerRepositoryImpl> {
  private final Provider<BrandRemoteSource> cloudProvider;

  private final Provider<BasketCache> cacheProvider;

  /**
   * Supplies the FeedLoader, the third repository argument.
   */
  private final Provider<FeedLoader> validatorProvider;

  /**
   * Supplies the FeedItemMapper, the type DomainModuleFactory builds, passed as the fourth
   * argument.
   */
  private final Provider<FeedItemMapper> policyProvider;

  /**
   * Supplies the ProductDetailRemoteSource, the fifth argument.
   */
  private final Provider<ProductDetailRemoteSource> pageProvider;

  private final Provider<SettingsRepository2> repositoryProvider;

  private final Provider<SessionStore> domainProvider;

  private final Provider<Navigator> screenProvider;

  public SyncUseCaseFactory(Provider<BrandRemoteSource> cloudProvider,
      Provider<BasketCache> cacheProvider, Provider<FeedLoader> validatorProvider,
      Provider<FeedItemMapper> policyProvider, Provider<ProductDetailRemoteSource> pageProvider,
      Provider<SettingsRepository2> repositoryProvider, Provider<SessionStore> domainProvider,
      Provider<Navigator> screenProvider) {
    this.cloudProvider = cloudProvider;
    this.cacheProvider = cacheProvider;
    this.validatorProvider = validatorProvider;
    this.policyProvider = policyProvider;
    this.pageProvider = pageProvider;
    this.repositoryProvider = repositoryProvider;
    this.domainProvider = domainProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    return create();
  }

  public BannerRepositoryImpl create() {
    // Arguments are evaluated left to right, so the providers are read in constructor order; if
    // one throws, the ones after it are not read and no repository is made.
    return new BannerRepositoryImpl(cloudProvider.get(), cacheProvider.get(), validatorProvider.get(), policyProvider.get(), pageProvider.get(), repositoryProvider.get(), domainProvider.get(), screenProvider.get());
  }

  /**
   * Static builder taking the eight providers in the same order as the constructor.
   */
  public static SyncUseCaseFactory newFactory(Provider<BrandRemoteSource> cloudProvider,
      Provider<BasketCache> cacheProvider, Provider<FeedLoader> validatorProvider,
      Provider<FeedItemMapper> policyProvider, Provider<ProductDetailRemoteSource> pageProvider,
      Provider<SettingsRepository2> repositoryProvider, Provider<SessionStore> domainProvider,
      Provider<Navigator> screenProvider) {
    return new SyncUseCaseFactory(cloudProvider, cacheProvider, validatorProvider, policyProvider, pageProvider, repositoryProvider, domainProvider, screenProvider);
  }
}
