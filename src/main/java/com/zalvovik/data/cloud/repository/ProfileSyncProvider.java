/*
 * Creates MerchantCloudRepository from a MerchantApi and a TopMerchantMapper. get forwards to
 * provideProfileSync, which resolves both providers and constructs a new repository each time;
 * ApiServiceProvider is the factory here that yields MerchantApi.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.MerchantApi;
import com.zalvovik.data.mapper.sync.TopMerchantMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileSyncProvider implements Factory<MerchantCloudRepository> {
  private final Provider<MerchantApi> apiProvider;

  /**
   * Supplies the TopMerchantMapper passed second to the constructor.
   */
  private final Provider<TopMerchantMapper> storageProvider;

  public ProfileSyncProvider(Provider<MerchantApi> apiProvider,
      Provider<TopMerchantMapper> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MerchantCloudRepository get() {
    return provideProfileSync();
  }

  public static ProfileSyncProvider create(Provider<MerchantApi> apiProvider,
      Provider<TopMerchantMapper> storageProvider) {
    return new ProfileSyncProvider(apiProvider, storageProvider);
  }

  public MerchantCloudRepository provideProfileSync() {
    return new MerchantCloudRepository(apiProvider.get(), storageProvider.get());
  }
}
