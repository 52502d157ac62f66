/*
 * Makes a CategoryRepository around the CloudApi given by its one provider, with a new repository
 * on every call.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudDetailFactory implements Factory<CategoryRepository> {
  private final Provider<CloudApi> apiProvider;

  public CloudDetailFactory(Provider<CloudApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CategoryRepository get() {
    return create();
  }

  /**
   * get() routes here, and the CloudApi is asked for only at this point.
   */
  public CategoryRepository create() {
    return new CategoryRepository(apiProvider.get());
  }

  public static CloudDetailFactory newFactory(Provider<CloudApi> apiProvider) {
    return new CloudDetailFactory(apiProvider);
  }
}
