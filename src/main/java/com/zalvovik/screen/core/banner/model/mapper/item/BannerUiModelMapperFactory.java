/*
 * Builds a BannerUiModelMapper for a Dagger graph from two providers, one for
 * ElementaryBannerMapper and one for ContainerBannerMapper. The constructor and create() only
 * store the providers. Nothing is resolved until get(), which asks each provider once per call.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.BannerUiModelMapper;
import com.zalvovik.screen.core.banner.model.ContainerBannerMapper;
import com.zalvovik.screen.core.banner.model.ElementaryBannerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerUiModelMapperFactory implements Factory<BannerUiModelMapper> {
  private final Provider<ElementaryBannerMapper> elementaryBannerMapperProvider;

  private final Provider<ContainerBannerMapper> containerBannerMapperProvider;

  public BannerUiModelMapperFactory(Provider<ElementaryBannerMapper> elementaryBannerMapperProvider,
      Provider<ContainerBannerMapper> containerBannerMapperProvider) {
    this.elementaryBannerMapperProvider = elementaryBannerMapperProvider;
    this.containerBannerMapperProvider = containerBannerMapperProvider;
  }

  @Override
  public BannerUiModelMapper get() {
    // Java evaluates arguments left to right, so the elementary mapper is requested before the
    // container mapper, and they are passed in that order.
    return new BannerUiModelMapper(elementaryBannerMapperProvider.get(), containerBannerMapperProvider.get());
  }

  public static BannerUiModelMapperFactory create(Provider<ElementaryBannerMapper> elementaryBannerMapperProvider,
      Provider<ContainerBannerMapper> containerBannerMapperProvider) {
    return new BannerUiModelMapperFactory(elementaryBannerMapperProvider, containerBannerMapperProvider);
  }
}
