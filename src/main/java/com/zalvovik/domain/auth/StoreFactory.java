package com.zalvovik.domain.auth;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import javax.a.a_2;

/**
 * Builds LoginUseCase from the same five provider types, in the same order, as ModelFactory uses
 * for SocialLoginUseCase.
 */
public final class StoreFactory implements a.a.c_2 {
  private final a_2<CloudApi> apiProvider;

  private final a_2<AppPreferences2> appPreferences2Provider;

  private final a_2<UserTagsTracker> userTagsTrackerProvider;

  private final a_2<SyncUserDataUseCase> syncUserDataUseCaseProvider;

  private final a_2<CatalogRepository> catalogRepositoryProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public StoreFactory(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider, a_2<UserTagsTracker> userTagsTrackerProvider,
      a_2<SyncUserDataUseCase> syncUserDataUseCaseProvider, a_2<CatalogRepository> catalogRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.userTagsTrackerProvider = userTagsTrackerProvider;
    this.syncUserDataUseCaseProvider = syncUserDataUseCaseProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public LoginUseCase createInstance() {
    // SyncUserDataUseCase is resolved per call, so each LoginUseCase receives what that provider
    // returns at build time.
    return new LoginUseCase(apiProvider.get(), appPreferences2Provider.get(), userTagsTrackerProvider.get(), syncUserDataUseCaseProvider.get(), catalogRepositoryProvider.get());
  }

  public static StoreFactory create(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider,
      a_2<UserTagsTracker> userTagsTrackerProvider, a_2<SyncUserDataUseCase> syncUserDataUseCaseProvider, a_2<CatalogRepository> catalogRepositoryProvider) {
    return new StoreFactory(apiProvider, appPreferences2Provider, userTagsTrackerProvider, syncUserDataUseCaseProvider, catalogRepositoryProvider);
  }
}
