/*
 * Supplies ProductSliderTimerPlaceholderBannerMapper objects to a Dagger graph. Unlike the timer
 * slider mapper, it needs no BannerProductUiMapper or preferences, so one shared factory from
 * instance() builds a new mapper on each get().
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.ProductSliderTimerPlaceholderBannerMapper;

import dagger.internal.Factory;

public final class ProductSliderTimerPlaceholderBannerMapperFactory implements Factory<ProductSliderTimerPlaceholderBannerMapper> {
  private static final ProductSliderTimerPlaceholderBannerMapperFactory INSTANCE = new ProductSliderTimerPlaceholderBannerMapperFactory();

  @Override
  public ProductSliderTimerPlaceholderBannerMapper get() {
    return new ProductSliderTimerPlaceholderBannerMapper();
  }

  public static ProductSliderTimerPlaceholderBannerMapperFactory instance() {
    return INSTANCE;
  }
}
