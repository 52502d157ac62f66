package com.zalvovik.data.mapper.sync;

import com.zalvovik.data.mapper.PaginatorMapper;

public final class SyncManagerFactory implements a.a.c_2 {
  private final javax.a.a_2<SyncService> provider;
  private final javax.a.a_2<PaginatorMapper> secondProvider;

  @Override
  public Object get() {
    return create();
  }

  public SyncManagerFactory(
      javax.a.a_2<SyncService> provider,
      javax.a.a_2<PaginatorMapper> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  /**
   * SyncService is requested before PaginatorMapper because Java evaluates arguments left to
   * right; each call yields a new TopMerchantMapper.
   */
  public TopMerchantMapper create() {
    return new TopMerchantMapper(provider.get(), secondProvider.get());
  }

  public static SyncManagerFactory of(
      javax.a.a_2<SyncService> provider,
      javax.a.a_2<PaginatorMapper> secondProvider) {
    return new SyncManagerFactory(provider, secondProvider);
  }
}
