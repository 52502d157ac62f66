package com.zalvovik.data.mapper.store;

public final class StoreSyncFactory implements a.a.c_2 {
  private final javax.a.a_2<StoreRepository> provider;

  @Override
  public Object get() {
    return create();
  }

  public StoreSyncFactory(javax.a.a_2<StoreRepository> provider) {
    this.provider = provider;
  }

  /**
   * Gets a StoreRepository from the provider on each call and wraps it in a new
   * FeedPaginatorMapper.
   */
  public FeedPaginatorMapper create() {
    return new FeedPaginatorMapper(provider.get());
  }

  public static StoreSyncFactory of(javax.a.a_2<StoreRepository> provider) {
    return new StoreSyncFactory(provider);
  }
}
