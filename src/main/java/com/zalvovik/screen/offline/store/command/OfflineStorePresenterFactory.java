package com.zalvovik.screen.offline.store.command;

import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.offline.store.view.OfflineStoreView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new OfflineStorePresenter on every get, fetching each dependency from its provider at
 * that moment.
 */
public final class OfflineStorePresenterFactory implements Factory<OfflineStorePresenter> {
  private final Provider<OfflineStoreView> storeProvider;

  private final Provider<ProgramBuilder> navigatorProvider;

  private final Provider<Navigator> resourcesProvider;

  private final Provider<ResourceManager> settingsProvider;

  private final Provider<ProductRepository> accountProvider;

  private final Provider<SessionStore> domainProvider;

  private final Provider<String> nameProvider;

  public OfflineStorePresenterFactory(Provider<OfflineStoreView> storeProvider,
      Provider<ProgramBuilder> navigatorProvider, Provider<Navigator> resourcesProvider,
      Provider<ResourceManager> settingsProvider, Provider<ProductRepository> accountProvider,
      Provider<SessionStore> domainProvider, Provider<String> nameProvider) {
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.domainProvider = domainProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public OfflineStorePresenter get() {
    return createPresenter();
  }

  public OfflineStorePresenter createPresenter() {
    // Arguments go by position and must follow the constructor order: view, ProgramBuilder,
    // Navigator, ResourceManager, ProductRepository, SessionStore, String. Go by each Provider's
    // type, not by the field name.
    return new OfflineStorePresenter(storeProvider.get(), navigatorProvider.get(), resourcesProvider.get(), settingsProvider.get(), accountProvider.get(), domainProvider.get(), nameProvider.get());
  }

  public static OfflineStorePresenterFactory create(Provider<OfflineStoreView> storeProvider,
      Provider<ProgramBuilder> navigatorProvider, Provider<Navigator> resourcesProvider,
      Provider<ResourceManager> settingsProvider, Provider<ProductRepository> accountProvider,
      Provider<SessionStore> domainProvider, Provider<String> nameProvider) {
    return new OfflineStorePresenterFactory(storeProvider, navigatorProvider, resourcesProvider, settingsProvider, accountProvider, domainProvider, nameProvider);
  }
}
