package com.zalvovik.data.mapper.store;

import com.zalvovik.data.mapper.UrlMapper;

public final class StoreFactory implements a.a.c_2 {
  private final javax.a.a_2<UrlMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public StoreFactory(javax.a.a_2<UrlMapper> provider) {
    this.provider = provider;
  }

  /**
   * Takes a UrlMapper from the provider on every call and builds a new StoreMapper around it.
   */
  public StoreMapper create() {
    return new StoreMapper(provider.get());
  }

  public static StoreFactory of(javax.a.a_2<UrlMapper> provider) {
    return new StoreFactory(provider);
  }
}
