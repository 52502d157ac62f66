/*
 * Builds LocalStoreFeedsFeature objects from seven injected providers. The constructor and create
 * only store the providers. Each get or createPresenter call then asks all seven, in declaration
 * order, and passes the values by position to the feature constructor, so every call yields a new
 * feature.
 */
package com.zalvovik.screen.main.localstore.commands;

import com.zalvovik.domain.repository.MapRepository;
import com.zalvovik.domain.repository.OfflineStoreRepository;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.NearestStoreFinder;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.offline.store.command.StoreSettingsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalStorePresenterFactory implements Factory<LocalStoreFeedsFeature> {
  /**
   * Supplies the SessionStore passed first.
   */
  private final Provider<SessionStore> userPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The declared type decides what this supplies: a ProductRepository, passed as the third
   * argument.
   */
  private final Provider<ProductRepository> storeRepositoryProvider;

  /**
   * Supplies the MapRepository passed fourth.
   */
  private final Provider<MapRepository> permissionsRepositoryProvider;

  /**
   * Supplies the OfflineStoreRepository passed fifth.
   */
  private final Provider<OfflineStoreRepository> locationRepositoryProvider;

  /**
   * Supplies the NearestStoreFinder passed sixth.
   */
  private final Provider<NearestStoreFinder> defineNearestStoreUseCaseProvider;

  /**
   * Supplies the StoreSettingsRepository passed last.
   */
  private final Provider<StoreSettingsRepository> offlineStoreProvider;

  public LocalStorePresenterFactory(Provider<SessionStore> userPreferencesProvider,
      Provider<Navigator> navigatorProvider, Provider<ProductRepository> storeRepositoryProvider,
      Provider<MapRepository> permissionsRepositoryProvider, Provider<OfflineStoreRepository> locationRepositoryProvider,
      Provider<NearestStoreFinder> defineNearestStoreUseCaseProvider,
      Provider<StoreSettingsRepository> offlineStoreProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.defineNearestStoreUseCaseProvider = defineNearestStoreUseCaseProvider;
    this.offlineStoreProvider = offlineStoreProvider;
  }

  @Override
  public LocalStoreFeedsFeature get() {
    return createPresenter();
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in this exact order. For
   * example, userPreferencesProvider.get runs before navigatorProvider.get, and any side effect of
   * one call happens before the next.
   */
  public LocalStoreFeedsFeature createPresenter() {
    return new LocalStoreFeedsFeature(
        userPreferencesProvider.get(),
        navigatorProvider.get(),
        storeRepositoryProvider.get(),
        permissionsRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        defineNearestStoreUseCaseProvider.get(),
        offlineStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor. When a dependency is added, this signature, the
   * constructor, the fields and the argument list above must change together and keep the same
   * positions.
   */
  public static LocalStorePresenterFactory create(Provider<SessionStore> userPreferencesProvider,
      Provider<Navigator> navigatorProvider, Provider<ProductRepository> storeRepositoryProvider,
      Provider<MapRepository> permissionsRepositoryProvider, Provider<OfflineStoreRepository> locationRepositoryProvider,
      Provider<NearestStoreFinder> defineNearestStoreUseCaseProvider,
      Provider<StoreSettingsRepository> offlineStoreProvider) {
    return new LocalStorePresenterFactory(
        userPreferencesProvider,
        navigatorProvider,
        storeRepositoryProvider,
        permissionsRepositoryProvider,
        locationRepositoryProvider,
        defineNearestStoreUseCaseProvider,
        offlineStoreProvider);
  }
}
