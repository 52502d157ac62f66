/*
 * Dagger factory that builds a new TopMerchantMapper2 on each get() or create() call, using an
 * ImageMapper fetched from the stored provider at that moment. The type it builds is what
 * SyncManagerFactory's first provider supplies.
 */
package com.zalvovik.data.mapper.sync;

import com.zalvovik.data.auth.profile.ImageMapper;

public final class SyncServiceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ImageMapper> provider;

  @Override
  public Object get() {
    return create();
  }

  public SyncServiceFactory(javax.inject.Provider<ImageMapper> provider) {
    this.provider = provider;
  }

  public TopMerchantMapper2 create() {
    return new TopMerchantMapper2(provider.get());
  }

  public static SyncServiceFactory of(javax.inject.Provider<ImageMapper> provider) {
    return new SyncServiceFactory(provider);
  }
}
