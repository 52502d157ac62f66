/*
 * Dagger factory that builds TopMerchantMapper instances from a TopMerchantMapper2 and a
 * PaginatorMapper, both taken from providers stored at construction. Neither provider is called
 * until create() or get() runs, so each call pulls its dependencies as the providers decide. of()
 * is a static shorthand for the constructor.
 */
package com.zalvovik.data.mapper.sync;

import com.zalvovik.data.mapper.PaginatorMapper;

public final class SyncManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<TopMerchantMapper2> provider;
  private final javax.inject.Provider<PaginatorMapper> secondProvider;

  @Override
  public Object get() {
    return create();
  }

  /**
   * Only stores the two providers, so building the factory builds no mapper and triggers no
   * dependency lookup.
   */
  public SyncManagerFactory(
      javax.inject.Provider<TopMerchantMapper2> provider,
      javax.inject.Provider<PaginatorMapper> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  /**
   * TopMerchantMapper2 is requested before PaginatorMapper because Java evaluates arguments left to
   * right; each call yields a new TopMerchantMapper.
   */
  public TopMerchantMapper create() {
    return new TopMerchantMapper(provider.get(), secondProvider.get());
  }

  public static SyncManagerFactory of(
      javax.inject.Provider<TopMerchantMapper2> provider,
      javax.inject.Provider<PaginatorMapper> secondProvider) {
    return new SyncManagerFactory(provider, secondProvider);
  }
}
