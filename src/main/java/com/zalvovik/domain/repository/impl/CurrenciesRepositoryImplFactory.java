/*
 * Supplies CurrenciesRepositoryImpl objects to Dagger, each built from the CurrencyRemoteSource
 * returned by the single held provider; no cache is passed in here.
 */
package com.zalvovik.domain.repository.impl;

public final class CurrenciesRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.data.cloud.sources.CurrencyRemoteSource> currencyRemoteSourceProvider;

  public CurrenciesRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.CurrencyRemoteSource> currencyRemoteSourceProvider) {
    this.currencyRemoteSourceProvider = currencyRemoteSourceProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CurrenciesRepositoryImpl newInstance() {
    // This runs on every get call and creates a new repository each time, while the provider
    // decides whether the source is shared.
    return new CurrenciesRepositoryImpl(currencyRemoteSourceProvider.get());
  }

  public static CurrenciesRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.data.cloud.sources.CurrencyRemoteSource> currencyRemoteSourceProvider) {
    return new CurrenciesRepositoryImplFactory(currencyRemoteSourceProvider);
  }
}
