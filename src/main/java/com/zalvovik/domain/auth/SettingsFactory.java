package com.zalvovik.domain.auth;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase;
import javax.a.a_2;

/**
 * Builds SignUpUseCase. It takes ProfileSyncUseCase directly, while the login factories take
 * SyncUserDataUseCase, which has ProfileSyncUseCase among its nine inputs.
 */
public final class SettingsFactory implements a.a.c_2 {
  private final a_2<CloudApi> apiProvider;

  private final a_2<AppPreferences2> appPreferences2Provider;

  private final a_2<ProfileSyncUseCase> profileSyncUseCaseProvider;

  private final a_2<CatalogRepository> catalogRepositoryProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public SettingsFactory(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider,
      a_2<ProfileSyncUseCase> profileSyncUseCaseProvider, a_2<CatalogRepository> catalogRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.profileSyncUseCaseProvider = profileSyncUseCaseProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public SignUpUseCase createInstance() {
    // A new use case on every call, with all four providers asked again.
    return new SignUpUseCase(this.apiProvider.get(), this.appPreferences2Provider.get(), this.profileSyncUseCaseProvider.get(), this.catalogRepositoryProvider.get());
  }

  public static SettingsFactory create(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider,
      a_2<ProfileSyncUseCase> profileSyncUseCaseProvider, a_2<CatalogRepository> catalogRepositoryProvider) {
    return new SettingsFactory(apiProvider, appPreferences2Provider, profileSyncUseCaseProvider, catalogRepositoryProvider);
  }
}
