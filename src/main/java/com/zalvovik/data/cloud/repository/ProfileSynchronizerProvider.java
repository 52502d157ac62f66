/*
 * Builds ProductFeedRepository, whose constructor takes nine arguments. Each get forwards to
 * provideProfileSynchronizer, which resolves every provider once, left to right in field order,
 * and passes the results straight to the constructor. A new repository is therefore built per
 * call, and nothing is cached here. The static create mirrors the constructor and takes the same
 * nine providers in the same order.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cache.impl.BadgeCache;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.cloud.api.FeedApi;
import com.zalvovik.data.banners.BannerProductMapper;
import com.zalvovik.data.mapper.store.FeedItemLightMapper;
import com.zalvovik.data.mapper.store.FeedPaginatorMapper;
import com.zalvovik.data.mapper.filter.AvailableColorsMapper;
import com.zalvovik.data.auth.login.FilterValueMapper;
import com.zalvovik.data.auth.login.ProductMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ProductFeedRepository from CloudApi, FeedApi, a BadgeCache and six mappers. Field names
 * do not describe their types: pricingProvider holds FilterValueMapper, shippingProvider
 * ProductMapper, accountProvider AvailableColorsMapper, sessionProvider BannerProductMapper,
 * preferenceProvider FeedItemLightMapper.
 */
public final class ProfileSynchronizerProvider implements Factory<ProductFeedRepository> {
  /**
   * Supplies CloudApi, the first constructor argument; CartApiProvider yields this type.
   */
  private final Provider<CloudApi> cartApiProvider;

  /**
   * Supplies FeedApi, passed second; SearchApiProvider yields this type.
   */
  private final Provider<FeedApi> productApiProvider;

  private final Provider<FilterValueMapper> pricingProvider;

  private final Provider<ProductMapper> shippingProvider;

  /**
   * Supplies FeedPaginatorMapper, passed fifth; SyncServiceProvider takes the same mapper type.
   */
  private final Provider<FeedPaginatorMapper> storeProvider;

  /**
   * Supplies the BadgeCache, passed sixth, between the paginator mapper and AvailableColorsMapper.
   */
  private final Provider<BadgeCache> cacheProvider;

  private final Provider<AvailableColorsMapper> accountProvider;

  private final Provider<BannerProductMapper> sessionProvider;

  private final Provider<FeedItemLightMapper> preferenceProvider;

  public ProfileSynchronizerProvider(Provider<CloudApi> cartApiProvider,
      Provider<FeedApi> productApiProvider, Provider<FilterValueMapper> pricingProvider,
      Provider<ProductMapper> shippingProvider, Provider<FeedPaginatorMapper> storeProvider,
      Provider<BadgeCache> cacheProvider, Provider<AvailableColorsMapper> accountProvider,
      Provider<BannerProductMapper> sessionProvider,
      Provider<FeedItemLightMapper> preferenceProvider) {
    this.cartApiProvider = cartApiProvider;
    this.productApiProvider = productApiProvider;
    this.pricingProvider = pricingProvider;
    this.shippingProvider = shippingProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ProductFeedRepository get() {
    return provideProfileSynchronizer();
  }

  public static ProfileSynchronizerProvider create(Provider<CloudApi> cartApiProvider,
      Provider<FeedApi> productApiProvider, Provider<FilterValueMapper> pricingProvider,
      Provider<ProductMapper> shippingProvider, Provider<FeedPaginatorMapper> storeProvider,
      Provider<BadgeCache> cacheProvider, Provider<AvailableColorsMapper> accountProvider,
      Provider<BannerProductMapper> sessionProvider,
      Provider<FeedItemLightMapper> preferenceProvider) {
    // Parameters are forwarded in the order they are declared, so adding a dependency means
    // updating the fields, both constructors' parameter lists and this call together.
    return new ProfileSynchronizerProvider(cartApiProvider, productApiProvider, pricingProvider, shippingProvider, storeProvider, cacheProvider, accountProvider, sessionProvider, preferenceProvider);
  }

  public ProductFeedRepository provideProfileSynchronizer() {
    // All nine get calls run before the constructor, so an exception from any provider stops
    // construction before a repository exists.
    return new ProductFeedRepository(cartApiProvider.get(), productApiProvider.get(), pricingProvider.get(), shippingProvider.get(), storeProvider.get(), cacheProvider.get(), accountProvider.get(), sessionProvider.get(), preferenceProvider.get());
  }
}
