package com.zalvovik.domain.auth;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import javax.a.a_2;

/**
 * Builds SocialLoginUseCase from the same five provider types, in the same order, as StoreFactory
 * uses for LoginUseCase.
 */
public final class ModelFactory implements a.a.c_2 {
  private final a_2<CloudApi> apiProvider;

  private final a_2<AppPreferences2> appPreferences2Provider;

  private final a_2<UserTagsTracker> userTagsTrackerProvider;

  private final a_2<SyncUserDataUseCase> syncUserDataUseCaseProvider;

  private final a_2<CatalogRepository> catalogRepositoryProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ModelFactory(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider, a_2<UserTagsTracker> userTagsTrackerProvider,
      a_2<SyncUserDataUseCase> syncUserDataUseCaseProvider, a_2<CatalogRepository> catalogRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.userTagsTrackerProvider = userTagsTrackerProvider;
    this.syncUserDataUseCaseProvider = syncUserDataUseCaseProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public SocialLoginUseCase createInstance() {
    // A new SocialLoginUseCase and a fresh request to each provider on every get(); this factory
    // caches nothing.
    return new SocialLoginUseCase(this.apiProvider.get(), this.appPreferences2Provider.get(), this.userTagsTrackerProvider.get(), this.syncUserDataUseCaseProvider.get(), this.catalogRepositoryProvider.get());
  }

  public static ModelFactory create(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider,
      a_2<UserTagsTracker> userTagsTrackerProvider, a_2<SyncUserDataUseCase> syncUserDataUseCaseProvider, a_2<CatalogRepository> catalogRepositoryProvider) {
    return new ModelFactory(apiProvider, appPreferences2Provider, userTagsTrackerProvider, syncUserDataUseCaseProvider, catalogRepositoryProvider);
  }
}
