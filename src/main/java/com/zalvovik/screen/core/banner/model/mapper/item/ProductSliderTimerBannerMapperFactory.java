/*
 * Builds ProductSliderTimerBannerMapper objects for a Dagger graph from the same two dependency
 * types as the plain product slider mapper: a BannerProductUiMapper and AppPreferences2. The
 * providers are stored at construction and resolved on every get(), which passes them in that
 * order to a new mapper. Each call therefore produces an independent instance.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerMapper;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.di.mapping.BannerProductUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSliderTimerBannerMapperFactory implements Factory<ProductSliderTimerBannerMapper> {
  private final Provider<BannerProductUiMapper> bannerProductMapperProvider;

  private final Provider<AppPreferences2> userPrefsProvider;

  public ProductSliderTimerBannerMapperFactory(Provider<BannerProductUiMapper> bannerProductMapperProvider,
      Provider<AppPreferences2> userPrefsProvider) {
    this.bannerProductMapperProvider = bannerProductMapperProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ProductSliderTimerBannerMapper get() {
    return new ProductSliderTimerBannerMapper(bannerProductMapperProvider.get(), userPrefsProvider.get());
  }

  public static ProductSliderTimerBannerMapperFactory create(Provider<BannerProductUiMapper> bannerProductMapperProvider,
      Provider<AppPreferences2> userPrefsProvider) {
    return new ProductSliderTimerBannerMapperFactory(bannerProductMapperProvider, userPrefsProvider);
  }
}
