/*
 * Creates AddressCloudRepository objects from a CloudApi, an AddressDtoMapper and an
 * AddressesOrderMapper. The three providers are kept as fields and queried in that order inside
 * create(), so each get() builds a new repository from whatever those providers return at that
 * moment.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.mapper2.AddressDtoMapper;
import com.zalvovik.data.mapper2.AddressesOrderMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudRepositoryFactory implements Factory<AddressCloudRepository> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<AddressDtoMapper> storeProvider;

  private final Provider<AddressesOrderMapper> settingsProvider;

  /**
   * The mapper providers are stored as storeProvider and settingsProvider, and the constructor
   * takes them in DTO-mapper, then order-mapper order.
   */
  public CloudRepositoryFactory(Provider<CloudApi> apiProvider,
      Provider<AddressDtoMapper> storeProvider,
      Provider<AddressesOrderMapper> settingsProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AddressCloudRepository get() {
    return create();
  }

  public AddressCloudRepository create() {
    return new AddressCloudRepository(apiProvider.get(), storeProvider.get(), settingsProvider.get());
  }

  public static CloudRepositoryFactory newFactory(Provider<CloudApi> apiProvider,
      Provider<AddressDtoMapper> storeProvider, Provider<AddressesOrderMapper> settingsProvider) {
    return new CloudRepositoryFactory(apiProvider, storeProvider, settingsProvider);
  }
}
