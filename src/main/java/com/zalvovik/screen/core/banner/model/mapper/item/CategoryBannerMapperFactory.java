/*
 * Creates a CategoryBannerMapper for a Dagger graph by storing a provider of ImageMapper and
 * resolving it on each get(). Every call builds a new mapper around whatever ImageMapper the
 * provider returns at that moment.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.CategoryBannerMapper;

import com.zalvovik.data.auth.profile.ImageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryBannerMapperFactory implements Factory<CategoryBannerMapper> {
  private final Provider<ImageMapper> imageMapperProvider;

  public CategoryBannerMapperFactory(Provider<ImageMapper> imageMapperProvider) {
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public CategoryBannerMapper get() {
    return new CategoryBannerMapper(imageMapperProvider.get());
  }

  public static CategoryBannerMapperFactory create(Provider<ImageMapper> imageMapperProvider) {
    return new CategoryBannerMapperFactory(imageMapperProvider);
  }
}
