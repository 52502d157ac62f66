/*
 * Builds StoreSettingsRepository instances for dagger from two providers: the CloudApi and the
 * SessionStore. Each get call goes through createDataSource and asks both providers again. So
 * whether the same repository or API instance comes back each time depends on how those providers
 * are scoped. The static create is the factory method that generated components use.
 */
package com.zalvovik.screen.offline.store.command;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.preferences.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineStoreDataSourceFactory implements Factory<StoreSettingsRepository> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<SessionStore> userPreferencesProvider;

  public OfflineStoreDataSourceFactory(Provider<CloudApi> apiProvider,
      Provider<SessionStore> userPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StoreSettingsRepository get() {
    return createDataSource();
  }

  /**
   * The order of the constructor arguments is fixed: API first, then session store.
   */
  public StoreSettingsRepository createDataSource() {
    return new StoreSettingsRepository(apiProvider.get(), userPreferencesProvider.get());
  }

  public static OfflineStoreDataSourceFactory create(Provider<CloudApi> apiProvider,
      Provider<SessionStore> userPreferencesProvider) {
    return new OfflineStoreDataSourceFactory(apiProvider, userPreferencesProvider);
  }
}
