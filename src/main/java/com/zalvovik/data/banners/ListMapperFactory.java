package com.zalvovik.data.banners;

import com.zalvovik.data.auth.profile.ImageMapper;

public final class ListMapperFactory implements a.a.c_2 {
  private final javax.a.a_2<ImageMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public ListMapperFactory(javax.a.a_2<ImageMapper> provider) {
    this.provider = provider;
  }

  /**
   * Calls provider.get on every create; this factory keeps no BannerProductMapper, so each call
   * returns a new one.
   */
  public BannerProductMapper create() {
    return new BannerProductMapper(provider.get());
  }

  public static ListMapperFactory of(javax.a.a_2<ImageMapper> provider) {
    return new ListMapperFactory(provider);
  }
}
