/*
 * Builds CategoryStoryMapper objects for a Dagger graph on top of a CategoryBannerMapper provider.
 * The provider is only stored at construction. Each get() asks it for a CategoryBannerMapper and
 * wraps the result in a new CategoryStoryMapper, so every call yields a separate instance.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.CategoryBannerMapper;
import com.zalvovik.screen.core.banner.model.CategoryStoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryStoryMapperFactory implements Factory<CategoryStoryMapper> {
  private final Provider<CategoryBannerMapper> categoryBannerMapperProvider;

  public CategoryStoryMapperFactory(Provider<CategoryBannerMapper> categoryBannerMapperProvider) {
    this.categoryBannerMapperProvider = categoryBannerMapperProvider;
  }

  @Override
  public CategoryStoryMapper get() {
    return new CategoryStoryMapper(categoryBannerMapperProvider.get());
  }

  public static CategoryStoryMapperFactory create(Provider<CategoryBannerMapper> categoryBannerMapperProvider) {
    return new CategoryStoryMapperFactory(categoryBannerMapperProvider);
  }
}
