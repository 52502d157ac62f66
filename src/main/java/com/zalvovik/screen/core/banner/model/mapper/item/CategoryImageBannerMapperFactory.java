/*
 * Supplies CategoryImageBannerMapper objects to a Dagger graph. The single shared factory from
 * instance() needs no dependencies and returns a new mapper on each get() call.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.CategoryImageBannerMapper;

import dagger.internal.Factory;

public final class CategoryImageBannerMapperFactory implements Factory<CategoryImageBannerMapper> {
  private static final CategoryImageBannerMapperFactory INSTANCE = new CategoryImageBannerMapperFactory();

  @Override
  public CategoryImageBannerMapper get() {
    return new CategoryImageBannerMapper();
  }

  public static CategoryImageBannerMapperFactory instance() {
    return INSTANCE;
  }
}
