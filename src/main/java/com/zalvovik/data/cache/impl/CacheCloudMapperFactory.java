/*
 * Supplies OfflineStoreCacheImpl objects, each built around the MerchantApi that the held provider
 * returns when get is called.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cloud.api.MerchantApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheCloudMapperFactory implements Factory<OfflineStoreCacheImpl> {
  private final Provider<MerchantApi> cloudApi;

  public CacheCloudMapperFactory(Provider<MerchantApi> cloudApi) {
    this.cloudApi = cloudApi;
  }

  @Override
  public OfflineStoreCacheImpl get() {
    return createInstance();
  }

  public OfflineStoreCacheImpl createInstance() {
    // A new cache object is made on every call; only the MerchantApi may be shared, depending on
    // how its provider is bound.
    return new OfflineStoreCacheImpl(cloudApi.get());
  }

  public static CacheCloudMapperFactory create(Provider<MerchantApi> cloudApi) {
    return new CacheCloudMapperFactory(cloudApi);
  }
}
