/*
 * Supplies ImageWithTextBannerMapper objects to a Dagger graph. The mapper takes no constructor
 * arguments, so a single static factory is shared and each get() returns a new mapper.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.ImageWithTextBannerMapper;

import dagger.internal.Factory;

public final class ImageWithTextBannerMapperFactory implements Factory<ImageWithTextBannerMapper> {
  private static final ImageWithTextBannerMapperFactory INSTANCE = new ImageWithTextBannerMapperFactory();

  @Override
  public ImageWithTextBannerMapper get() {
    return new ImageWithTextBannerMapper();
  }

  public static ImageWithTextBannerMapperFactory instance() {
    return INSTANCE;
  }
}
