/*
 * Builds ProductSliderBannerMapper objects for a Dagger graph from a BannerProductUiMapper
 * provider and an AppPreferences2 provider. Both are only stored when the factory is made. Each
 * get() resolves them and passes them, mapper first, to a new ProductSliderBannerMapper.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.ProductSliderBannerMapper;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.di.mapping.BannerProductUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSliderBannerMapperFactory implements Factory<ProductSliderBannerMapper> {
  private final Provider<BannerProductUiMapper> mapperProvider;

  /**
   * This field is named repositoryProvider but holds AppPreferences2.
   * ProductSliderTimerBannerMapperFactory takes the same type and calls it userPrefsProvider.
   */
  private final Provider<AppPreferences2> repositoryProvider;

  public ProductSliderBannerMapperFactory(Provider<BannerProductUiMapper> mapperProvider,
      Provider<AppPreferences2> repositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductSliderBannerMapper get() {
    return new ProductSliderBannerMapper(mapperProvider.get(), repositoryProvider.get());
  }

  public static ProductSliderBannerMapperFactory create(Provider<BannerProductUiMapper> mapperProvider,
      Provider<AppPreferences2> repositoryProvider) {
    return new ProductSliderBannerMapperFactory(mapperProvider, repositoryProvider);
  }
}
