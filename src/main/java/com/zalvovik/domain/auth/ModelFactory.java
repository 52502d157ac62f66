/*
 * Dagger factory that builds a SocialLoginUseCase from a CloudApi, AppPreferences2, a
 * UserTagsTracker, a SyncUserDataUseCase and a CatalogRepository. It takes the same five
 * dependency types, in the same order, as StoreFactory, which builds a LoginUseCase instead. The
 * SyncUserDataUseCase it needs is the type AggregateFactory builds.
 */
package com.zalvovik.domain.auth;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import javax.inject.Provider;

public final class ModelFactory implements dagger.internal.Factory {
  private final Provider<CloudApi> apiProvider;

  private final Provider<AppPreferences2> appPreferences2Provider;

  private final Provider<UserTagsTracker> userTagsTrackerProvider;

  private final Provider<SyncUserDataUseCase> syncUserDataUseCaseProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Providers are only stored here, so a null one fails later, at createInstance.
   */
  public ModelFactory(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider, Provider<UserTagsTracker> userTagsTrackerProvider,
      Provider<SyncUserDataUseCase> syncUserDataUseCaseProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.userTagsTrackerProvider = userTagsTrackerProvider;
    this.syncUserDataUseCaseProvider = syncUserDataUseCaseProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * Each call reads every provider once, left to right, and builds a fresh use case; a provider
   * that throws stops the build before later providers are read.
   */
  public SocialLoginUseCase createInstance() {
    return new SocialLoginUseCase(this.apiProvider.get(), this.appPreferences2Provider.get(), this.userTagsTrackerProvider.get(), this.syncUserDataUseCaseProvider.get(), this.catalogRepositoryProvider.get());
  }

  public static ModelFactory create(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<UserTagsTracker> userTagsTrackerProvider, Provider<SyncUserDataUseCase> syncUserDataUseCaseProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    return new ModelFactory(apiProvider, appPreferences2Provider, userTagsTrackerProvider, syncUserDataUseCaseProvider, catalogRepositoryProvider);
  }
}
