/*
 * Dagger factory that builds a SignUpUseCase from a CloudApi, AppPreferences2, a
 * ProfileSyncUseCase and a CatalogRepository. Unlike ModelFactory and StoreFactory it takes a
 * ProfileSyncUseCase, the same type AggregateFactory passes first to SyncUserDataUseCase, rather
 * than a SyncUserDataUseCase.
 */
package com.zalvovik.domain.auth;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase;
import javax.inject.Provider;

public final class SettingsFactory implements dagger.internal.Factory {
  private final Provider<CloudApi> apiProvider;

  private final Provider<AppPreferences2> appPreferences2Provider;

  private final Provider<ProfileSyncUseCase> profileSyncUseCaseProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Only stores the providers; none is read, so a null provider goes unnoticed until
   * createInstance.
   */
  public SettingsFactory(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<ProfileSyncUseCase> profileSyncUseCaseProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.profileSyncUseCaseProvider = profileSyncUseCaseProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * Builds a fresh use case per call, reading each provider once in constructor order; a throwing
   * provider aborts before later ones are read.
   */
  public SignUpUseCase createInstance() {
    return new SignUpUseCase(this.apiProvider.get(), this.appPreferences2Provider.get(), this.profileSyncUseCaseProvider.get(), this.catalogRepositoryProvider.get());
  }

  public static SettingsFactory create(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<ProfileSyncUseCase> profileSyncUseCaseProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    return new SettingsFactory(apiProvider, appPreferences2Provider, profileSyncUseCaseProvider, catalogRepositoryProvider);
  }
}
