/*
 * Builds CustomUrlResolver instances from four providers: the MainActivity, CloudApi, PushMapper
 * and BranchApi. The untyped get() required by Factory forwards to the typed provide(), and
 * create() is a static alternative to the constructor.
 */
package com.zalvovik.screen.activities.view.deeplink;

import dagger.internal.Factory;

import com.zalvovik.data.auth.session.PushMapper;
import com.zalvovik.data.cloud.api.BranchApi;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.screen.activities.view.MainActivity;

import javax.inject.Provider;

/**
 * Creates a new CustomUrlResolver on each get().
 */
public final class ApiPresenterFactory implements Factory {
  private final Provider<MainActivity> activityProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<PushMapper> pushMapperProvider;

  private final Provider<BranchApi> branchApiProvider;

  public ApiPresenterFactory(Provider<MainActivity> activityProvider, Provider<CloudApi> cloudApiProvider,
      Provider<PushMapper> pushMapperProvider, Provider<BranchApi> branchApiProvider) {
    this.activityProvider = activityProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.pushMapperProvider = pushMapperProvider;
    this.branchApiProvider = branchApiProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CustomUrlResolver provide() {
    // Providers are asked in constructor-argument order, activity first and BranchApi last. A
    // provider that throws stops the build before the later providers are called, and no resolver
    // is returned.
    return new CustomUrlResolver(activityProvider.get(), cloudApiProvider.get(), pushMapperProvider.get(), branchApiProvider.get());
  }

  public static ApiPresenterFactory create(Provider<MainActivity> activityProvider, Provider<CloudApi> cloudApiProvider,
      Provider<PushMapper> pushMapperProvider, Provider<BranchApi> branchApiProvider) {
    return new ApiPresenterFactory(activityProvider, cloudApiProvider, pushMapperProvider, branchApiProvider);
  }
}
