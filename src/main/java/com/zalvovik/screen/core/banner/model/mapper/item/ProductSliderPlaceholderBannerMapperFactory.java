/*
 * Supplies ProductSliderPlaceholderBannerMapper objects to a Dagger graph without any
 * dependencies, unlike ProductSliderBannerMapperFactory. One shared factory from instance()
 * creates a new mapper on each get().
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.ProductSliderPlaceholderBannerMapper;

import dagger.internal.Factory;

public final class ProductSliderPlaceholderBannerMapperFactory implements Factory<ProductSliderPlaceholderBannerMapper> {
  private static final ProductSliderPlaceholderBannerMapperFactory INSTANCE = new ProductSliderPlaceholderBannerMapperFactory();

  @Override
  public ProductSliderPlaceholderBannerMapper get() {
    return new ProductSliderPlaceholderBannerMapper();
  }

  public static ProductSliderPlaceholderBannerMapperFactory instance() {
    return INSTANCE;
  }
}
