package com.zalvovik.data.mapper.store;

public final class StoreSyncFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FeedItemMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public StoreSyncFactory(javax.inject.Provider<FeedItemMapper> provider) {
    this.provider = provider;
  }

  /**
   * Gets a FeedItemMapper from the provider on each call and wraps it in a new
   * FeedPaginatorMapper.
   */
  public FeedPaginatorMapper create() {
    return new FeedPaginatorMapper(provider.get());
  }

  public static StoreSyncFactory of(javax.inject.Provider<FeedItemMapper> provider) {
    return new StoreSyncFactory(provider);
  }
}
