/*
 * Builds ContainerBannerMapper objects for a Dagger graph, each wrapped around an
 * ElementaryBannerMapper taken from a stored provider. BannerUiModelMapperFactory also takes an
 * ElementaryBannerMapper provider next to its ContainerBannerMapper provider. Whether those two
 * end up sharing one elementary mapper depends on how that provider is scoped.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.ContainerBannerMapper;
import com.zalvovik.screen.core.banner.model.ElementaryBannerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerBannerMapperFactory implements Factory<ContainerBannerMapper> {
  private final Provider<ElementaryBannerMapper> elementaryBannerMapperProvider;

  public ContainerBannerMapperFactory(Provider<ElementaryBannerMapper> elementaryBannerMapperProvider) {
    this.elementaryBannerMapperProvider = elementaryBannerMapperProvider;
  }

  @Override
  public ContainerBannerMapper get() {
    return new ContainerBannerMapper(elementaryBannerMapperProvider.get());
  }

  public static ContainerBannerMapperFactory create(Provider<ElementaryBannerMapper> elementaryBannerMapperProvider) {
    return new ContainerBannerMapperFactory(elementaryBannerMapperProvider);
  }
}
