/*
 * Produces a new CurrencyRepository per call from a CloudApi provider and a CurrencyMapper
 * provider.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.mapper.currency.CurrencyMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudSearchFactory implements Factory<CurrencyRepository> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<CurrencyMapper> storeProvider;

  public CloudSearchFactory(Provider<CloudApi> apiProvider,
      Provider<CurrencyMapper> storeProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CurrencyRepository get() {
    return create();
  }

  /**
   * Both providers are read here, API first, so if either provider throws, the exception leaves
   * this call before any repository exists.
   */
  public CurrencyRepository create() {
    return new CurrencyRepository(apiProvider.get(), storeProvider.get());
  }

  public static CloudSearchFactory newFactory(Provider<CloudApi> apiProvider,
      Provider<CurrencyMapper> storeProvider) {
    return new CloudSearchFactory(apiProvider, storeProvider);
  }
}
