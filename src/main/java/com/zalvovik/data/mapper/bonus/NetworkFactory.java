/*
 * Dagger factory that builds a new BonusHistoryItemMapper on each get() or create() call. The
 * ImageMapper it needs is fetched from the stored provider only at that call, so the provider's
 * scope decides sharing. of() wraps the constructor.
 */
package com.zalvovik.data.mapper.bonus;

import dagger.internal.Factory;

import com.zalvovik.data.auth.profile.ImageMapper;

public final class NetworkFactory implements Factory {
  private final javax.inject.Provider<ImageMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public NetworkFactory(javax.inject.Provider<ImageMapper> provider) {
    this.provider = provider;
  }

  public BonusHistoryItemMapper create() {
    return new BonusHistoryItemMapper(provider.get());
  }

  public static NetworkFactory of(javax.inject.Provider<ImageMapper> provider) {
    return new NetworkFactory(provider);
  }
}
