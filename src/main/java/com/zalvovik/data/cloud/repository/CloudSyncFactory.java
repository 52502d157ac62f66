/*
 * Builds CloudVoucherRepository objects from a CloudApi and a VoucherMapper. The mapper comes from
 * the field named preferencesProvider, and create(), reached through get(), reads the API provider
 * and then that one before passing both to a new repository.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.auth.signin.VoucherMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudSyncFactory implements Factory<CloudVoucherRepository> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<VoucherMapper> preferencesProvider;

  public CloudSyncFactory(Provider<CloudApi> apiProvider,
      Provider<VoucherMapper> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CloudVoucherRepository get() {
    return create();
  }

  public CloudVoucherRepository create() {
    return new CloudVoucherRepository(apiProvider.get(), preferencesProvider.get());
  }

  /**
   * Static builder with the same parameter order as the constructor.
   */
  public static CloudSyncFactory newFactory(Provider<CloudApi> apiProvider,
      Provider<VoucherMapper> preferencesProvider) {
    return new CloudSyncFactory(apiProvider, preferencesProvider);
  }
}
