/*
 * Dagger factory that builds a new BannerProductMapper on each get() or create() call. The
 * ImageMapper it needs comes from the stored provider at that moment, not when the factory is
 * built. of() is a static shorthand for the constructor.
 */
package com.zalvovik.data.banners;

import com.zalvovik.data.auth.profile.ImageMapper;

public final class ListMapperFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ImageMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public ListMapperFactory(javax.inject.Provider<ImageMapper> provider) {
    this.provider = provider;
  }

  public BannerProductMapper create() {
    // The provider is asked again on every call, so its scope decides whether mappers share one
    // ImageMapper.
    return new BannerProductMapper(provider.get());
  }

  public static ListMapperFactory of(javax.inject.Provider<ImageMapper> provider) {
    return new ListMapperFactory(provider);
  }
}
