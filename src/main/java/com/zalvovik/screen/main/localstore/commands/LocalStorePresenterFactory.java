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

/**
 * Creates a fresh LocalStoreFeedsFeature on each get(), querying every provider again each time.
 */
public final class LocalStorePresenterFactory implements Factory<LocalStoreFeedsFeature> {
  /**
   * Field names do not describe their types: dataSourceProvider holds a SessionStore and
   * cartProvider an OfflineStoreRepository. Wire by type.
   */
  private final Provider<SessionStore> dataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ProductRepository> storeRepositoryProvider;

  private final Provider<MapRepository> userProvider;

  private final Provider<OfflineStoreRepository> cartProvider;

  private final Provider<NearestStoreFinder> sessionProvider;

  private final Provider<StoreSettingsRepository> offlineStoreProvider;

  public LocalStorePresenterFactory(Provider<SessionStore> dataSourceProvider,
      Provider<Navigator> navigatorProvider, Provider<ProductRepository> storeRepositoryProvider,
      Provider<MapRepository> userProvider, Provider<OfflineStoreRepository> cartProvider,
      Provider<NearestStoreFinder> sessionProvider,
      Provider<StoreSettingsRepository> offlineStoreProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userProvider = userProvider;
    this.cartProvider = cartProvider;
    this.sessionProvider = sessionProvider;
    this.offlineStoreProvider = offlineStoreProvider;
  }

  @Override
  public LocalStoreFeedsFeature get() {
    return createPresenter();
  }

  public LocalStoreFeedsFeature createPresenter() {
    // Arguments follow the feature's constructor order: session store, navigator, product, map and
    // offline store repositories, nearest store finder, then store settings.
    return new LocalStoreFeedsFeature(
        dataSourceProvider.get(),
        navigatorProvider.get(),
        storeRepositoryProvider.get(),
        userProvider.get(),
        cartProvider.get(),
        sessionProvider.get(),
        offlineStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor. Its parameter order must stay identical.
   */
  public static LocalStorePresenterFactory create(Provider<SessionStore> dataSourceProvider,
      Provider<Navigator> navigatorProvider, Provider<ProductRepository> storeRepositoryProvider,
      Provider<MapRepository> userProvider, Provider<OfflineStoreRepository> cartProvider,
      Provider<NearestStoreFinder> sessionProvider,
      Provider<StoreSettingsRepository> offlineStoreProvider) {
    return new LocalStorePresenterFactory(
        dataSourceProvider,
        navigatorProvider,
        storeRepositoryProvider,
        userProvider,
        cartProvider,
        sessionProvider,
        offlineStoreProvider);
  }
}
