/*
 * Builds PopularTagsRepository objects from a Navigator and a CloudApi. The Navigator, kept as
 * screenProvider, is read first in create() and passed as the repository's first argument, before
 * the API.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.screen.core.rx.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenUseCaseFactory implements Factory<PopularTagsRepository> {
  private final Provider<Navigator> screenProvider;

  private final Provider<CloudApi> apiProvider;

  public ScreenUseCaseFactory(Provider<Navigator> screenProvider,
      Provider<CloudApi> apiProvider) {
    this.screenProvider = screenProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PopularTagsRepository get() {
    return create();
  }

  public PopularTagsRepository create() {
    return new PopularTagsRepository(screenProvider.get(), apiProvider.get());
  }

  /**
   * Static builder mirroring the constructor's Navigator-then-API parameter order.
   */
  public static ScreenUseCaseFactory newFactory(Provider<Navigator> screenProvider,
      Provider<CloudApi> apiProvider) {
    return new ScreenUseCaseFactory(screenProvider, apiProvider);
  }
}
