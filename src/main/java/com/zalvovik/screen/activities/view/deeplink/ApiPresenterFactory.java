package com.zalvovik.screen.activities.view.deeplink;

import dagger.internal.Factory;

import com.zalvovik.data.auth.session.PushMapper;
import com.zalvovik.data.cloud.api.BranchApi;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.screen.activities.view.MainActivity;

import javax.inject.Provider;

/**
 * Creates a new CustomUrlResolver on each get(). Field names do not follow the types: apiProvider
 * supplies CloudApi and cloudProvider supplies BranchApi.
 */
public final class ApiPresenterFactory implements Factory {
  private final Provider<MainActivity> activityProvider;

  private final Provider<CloudApi> apiProvider;

  private final Provider<PushMapper> repositoryProvider;

  private final Provider<BranchApi> cloudProvider;

  public ApiPresenterFactory(Provider<MainActivity> activityProvider, Provider<CloudApi> apiProvider,
      Provider<PushMapper> repositoryProvider, Provider<BranchApi> cloudProvider) {
    this.activityProvider = activityProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.cloudProvider = cloudProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CustomUrlResolver provide() {
    // Argument order must stay activity, CloudApi, PushMapper, BranchApi to match the
    // CustomUrlResolver constructor.
    return new CustomUrlResolver(activityProvider.get(), apiProvider.get(), repositoryProvider.get(), cloudProvider.get());
  }

  public static ApiPresenterFactory create(Provider<MainActivity> activityProvider, Provider<CloudApi> apiProvider,
      Provider<PushMapper> repositoryProvider, Provider<BranchApi> cloudProvider) {
    return new ApiPresenterFactory(activityProvider, apiProvider, repositoryProvider, cloudProvider);
  }
}
