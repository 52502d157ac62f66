package com.zalvovik.data.mapper.store;

public final class StoreSyncFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<StoreRepository> provider;

  @Override
  public Object get() {
    return create();
  }

  public StoreSyncFactory(javax.inject.Provider<StoreRepository> provider) {
    this.provider = provider;
  }

  /**
   * Gets a StoreRepository from the provider on each call and wraps it in a new
   * FeedPaginatorMapper.
   */
  public FeedPaginatorMapper create() {
    return new FeedPaginatorMapper(provider.get());
  }

  public static StoreSyncFactory of(javax.inject.Provider<StoreRepository> provider) {
    return new StoreSyncFactory(provider);
  }
}
