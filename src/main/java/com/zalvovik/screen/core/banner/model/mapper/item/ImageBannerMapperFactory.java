/*
 * Gives a Dagger graph ImageBannerMapper objects through one shared factory from instance(). get()
 * needs no inputs and builds a new mapper each time.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.ImageBannerMapper;

import dagger.internal.Factory;

public final class ImageBannerMapperFactory implements Factory<ImageBannerMapper> {
  private static final ImageBannerMapperFactory INSTANCE = new ImageBannerMapperFactory();

  @Override
  public ImageBannerMapper get() {
    return new ImageBannerMapper();
  }

  public static ImageBannerMapperFactory instance() {
    return INSTANCE;
  }
}
