/*
 * Builds OrderCloudSourceImpl from a CloudApi, an AppPreferences and an OrderDtoMapper, resolved
 * through providers each time get calls provideOrderService. A new instance is made per call,
 * since the constructor is invoked directly without any caching.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.auth.token.OrderDtoMapper;
import com.zalvovik.domain.preferences.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderServiceProvider implements Factory<OrderCloudSourceImpl> {
  private final Provider<CloudApi> apiProvider;

  /**
   * Supplies the AppPreferences passed second to the constructor.
   */
  private final Provider<AppPreferences> domainProvider;

  /**
   * Supplies the OrderDtoMapper, the third constructor argument, whatever the storage name
   * suggests.
   */
  private final Provider<OrderDtoMapper> storageProvider;

  public OrderServiceProvider(Provider<CloudApi> apiProvider,
      Provider<AppPreferences> domainProvider, Provider<OrderDtoMapper> storageProvider) {
    this.apiProvider = apiProvider;
    this.domainProvider = domainProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public OrderCloudSourceImpl get() {
    return provideOrderService();
  }

  public static OrderServiceProvider create(Provider<CloudApi> apiProvider,
      Provider<AppPreferences> domainProvider, Provider<OrderDtoMapper> storageProvider) {
    return new OrderServiceProvider(apiProvider, domainProvider, storageProvider);
  }

  public OrderCloudSourceImpl provideOrderService() {
    return new OrderCloudSourceImpl(apiProvider.get(), domainProvider.get(), storageProvider.get());
  }
}
