/*
 * Builds BannerProductUiMapper objects for a Dagger graph from a SettingsRepository provider and a
 * ResourceManager provider. Both are resolved again on each get() and passed in that order. Both
 * product slider mapper factories take a BannerProductUiMapper, so whenever one of them is fed
 * through this factory, these two dependencies are resolved as well.
 */
package com.zalvovik.screen.core.banner.model.product.mapping;

import com.zalvovik.screen.core.di.mapping.BannerProductUiMapper;

import com.zalvovik.domain.repository.SettingsRepository;
import com.zalvovik.screen.core.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerProductUiMapperFactory implements Factory<BannerProductUiMapper> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public BannerProductUiMapperFactory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public BannerProductUiMapper get() {
    return new BannerProductUiMapper(settingsRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static BannerProductUiMapperFactory create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new BannerProductUiMapperFactory(settingsRepositoryProvider, resourceManagerProvider);
  }
}
