/*
 * Provides CategoryTreeRepository objects, each built around the CloudApi its single provider
 * returns.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudStatusFactory implements Factory<CategoryTreeRepository> {
  private final Provider<CloudApi> apiProvider;

  public CloudStatusFactory(Provider<CloudApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoryTreeRepository get() {
    return create();
  }

  /**
   * Called by get(); the provider is consulted again on every call, not once at construction.
   */
  public CategoryTreeRepository create() {
    return new CategoryTreeRepository(apiProvider.get());
  }

  public static CloudStatusFactory newFactory(Provider<CloudApi> apiProvider) {
    return new CloudStatusFactory(apiProvider);
  }
}
