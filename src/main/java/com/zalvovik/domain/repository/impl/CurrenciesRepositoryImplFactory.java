package com.zalvovik.domain.repository.impl;

/**
 * Returns a new CurrenciesRepositoryImpl per get(), wrapping whatever CurrencyRemoteSource the
 * held source gives on that call. No instance is reused.
 */
public final class CurrenciesRepositoryImplFactory implements a.a.c_2 {
  private final javax.a.a_2<com.zalvovik.data.cloud.sources.CurrencyRemoteSource> currencyRemoteSourceProvider;

  public CurrenciesRepositoryImplFactory(
      javax.a.a_2<com.zalvovik.data.cloud.sources.CurrencyRemoteSource> currencyRemoteSourceProvider) {
    this.currencyRemoteSourceProvider = currencyRemoteSourceProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CurrenciesRepositoryImpl newInstance() {
    return new CurrenciesRepositoryImpl(currencyRemoteSourceProvider.get());
  }

  public static CurrenciesRepositoryImplFactory create(
      javax.a.a_2<com.zalvovik.data.cloud.sources.CurrencyRemoteSource> currencyRemoteSourceProvider) {
    return new CurrenciesRepositoryImplFactory(currencyRemoteSourceProvider);
  }
}
