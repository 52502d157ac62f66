/*
 * Dagger factory that builds a new FeedItemLightMapper on each get() or create() call. The
 * UrlMapper it needs comes from the stored provider at call time, so the provider's scope decides
 * sharing. of() wraps the constructor.
 */
package com.zalvovik.data.mapper.store;

import com.zalvovik.data.mapper.UrlMapper;

public final class StoreFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UrlMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public StoreFactory(javax.inject.Provider<UrlMapper> provider) {
    this.provider = provider;
  }

  public FeedItemLightMapper create() {
    return new FeedItemLightMapper(provider.get());
  }

  public static StoreFactory of(javax.inject.Provider<UrlMapper> provider) {
    return new StoreFactory(provider);
  }
}
