/*
 * Dagger factory that builds a LoginUseCase from a CloudApi, AppPreferences2, a UserTagsTracker, a
 * SyncUserDataUseCase and a CatalogRepository. Its inputs match ModelFactory's one for one, so the
 * two factories differ only in the use case they build.
 */
package com.zalvovik.domain.auth;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import javax.inject.Provider;

public final class StoreFactory implements dagger.internal.Factory {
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
   * The providers are stored untouched; resolution, and any failure from a null or throwing
   * provider, waits until createInstance.
   */
  public StoreFactory(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider, Provider<UserTagsTracker> userTagsTrackerProvider,
      Provider<SyncUserDataUseCase> syncUserDataUseCaseProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.userTagsTrackerProvider = userTagsTrackerProvider;
    this.syncUserDataUseCaseProvider = syncUserDataUseCaseProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * Reads the fields without the this prefix, with the same effect as the sibling factories; every
   * call queries all five providers in order and returns a new LoginUseCase.
   */
  public LoginUseCase createInstance() {
    return new LoginUseCase(apiProvider.get(), appPreferences2Provider.get(), userTagsTrackerProvider.get(), syncUserDataUseCaseProvider.get(), catalogRepositoryProvider.get());
  }

  public static StoreFactory create(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<UserTagsTracker> userTagsTrackerProvider, Provider<SyncUserDataUseCase> syncUserDataUseCaseProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    return new StoreFactory(apiProvider, appPreferences2Provider, userTagsTrackerProvider, syncUserDataUseCaseProvider, catalogRepositoryProvider);
  }
}
