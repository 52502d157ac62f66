/*
 * Builds BannerRepository objects from a BannerApi and a BannerMapper, each taken from its
 * provider when create() runs.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.BannerApi;
import com.zalvovik.data.banners.BannerMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudQueryFactory implements Factory<BannerRepository> {
  private final Provider<BannerApi> apiProvider;

  private final Provider<BannerMapper> storeProvider;

  public CloudQueryFactory(Provider<BannerApi> apiProvider,
      Provider<BannerMapper> storeProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BannerRepository get() {
    return create();
  }

  /**
   * The API is read before the mapper, since Java evaluates constructor arguments left to right;
   * each call returns a new repository.
   */
  public BannerRepository create() {
    return new BannerRepository(apiProvider.get(), storeProvider.get());
  }

  public static CloudQueryFactory newFactory(Provider<BannerApi> apiProvider, Provider<BannerMapper> storeProvider) {
    return new CloudQueryFactory(apiProvider, storeProvider);
  }
}
