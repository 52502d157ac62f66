package com.zalvovik.data.mapper.bonus;

import a.a.c_2;

import com.zalvovik.data.auth.profile.ImageMapper;

public final class NetworkFactory implements c_2 {
  private final javax.a.a_2<ImageMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public NetworkFactory(javax.a.a_2<ImageMapper> provider) {
    this.provider = provider;
  }

  /**
   * Obtains an ImageMapper from the provider on each call and passes it to a new
   * BonusHistoryItemMapper.
   */
  public BonusHistoryItemMapper create() {
    return new BonusHistoryItemMapper(provider.get());
  }

  public static NetworkFactory of(javax.a.a_2<ImageMapper> provider) {
    return new NetworkFactory(provider);
  }
}
