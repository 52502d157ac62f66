/*
 * Pairs a CloudApi provider with a BasketDataMapper provider to build BasketRepository objects.
 * Both providers are stored at construction and read in create(), which get() calls, so each
 * request builds one new repository.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.mapper.address.BasketDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudListFactory implements Factory<BasketRepository> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<BasketDataMapper> storeProvider;

  /**
   * Argument order must match the fields: the first provider is the API, the second the mapper.
   */
  public CloudListFactory(Provider<CloudApi> apiProvider, Provider<BasketDataMapper> storeProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BasketRepository get() {
    return create();
  }

  public BasketRepository create() {
    // storeProvider supplies the BasketDataMapper, passed after the CloudApi.
    return new BasketRepository(apiProvider.get(), storeProvider.get());
  }

  public static CloudListFactory newFactory(Provider<CloudApi> apiProvider,
      Provider<BasketDataMapper> storeProvider) {
    return new CloudListFactory(apiProvider, storeProvider);
  }
}
