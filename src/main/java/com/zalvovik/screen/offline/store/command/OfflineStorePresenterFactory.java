/*
 * Constructs an OfflineStorePresenter for dagger from seven injected providers. These cover the
 * view, the program builder, navigation, resources, the product repository, the session store and
 * a store id string. Each get call runs createPresenter, which pulls one value from every provider
 * and passes them straight to the presenter constructor. So nothing is cached here, and any
 * sharing of instances comes from how each provider is scoped.
 */
package com.zalvovik.screen.offline.store.command;

import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.offline.store.view.OfflineStoreView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineStorePresenterFactory implements Factory<OfflineStorePresenter> {
  private final Provider<OfflineStoreView> viewProvider;

  private final Provider<ProgramBuilder> programBuilderProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ProductRepository> storeRepositoryProvider;

  private final Provider<SessionStore> userPreferencesProvider;

  /**
   * Supplies the store id as a bare String. In this package's module, such a value comes from
   * ProvideStringFactory, which returns ControllerBinding.getKey without a null check.
   */
  private final Provider<String> storeIdProvider;

  public OfflineStorePresenterFactory(Provider<OfflineStoreView> viewProvider,
      Provider<ProgramBuilder> programBuilderProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ProductRepository> storeRepositoryProvider,
      Provider<SessionStore> userPreferencesProvider, Provider<String> storeIdProvider) {
    this.viewProvider = viewProvider;
    this.programBuilderProvider = programBuilderProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.storeIdProvider = storeIdProvider;
  }

  @Override
  public OfflineStorePresenter get() {
    // Every get builds a new presenter, so callers that need one presenter per screen must hold on
    // to the result.
    return createPresenter();
  }

  public OfflineStorePresenter createPresenter() {
    // Arguments go by position and must follow the constructor order: view, ProgramBuilder,
    // Navigator, ResourceManager, ProductRepository, SessionStore, String.
    return new OfflineStorePresenter(viewProvider.get(), programBuilderProvider.get(), navigatorProvider.get(), resourceManagerProvider.get(), storeRepositoryProvider.get(), userPreferencesProvider.get(), storeIdProvider.get());
  }

  /**
   * Just forwards to the constructor. The parameter order must match it, because several providers
   * here could be passed in the wrong slot without a compile error only where their generic types
   * coincide.
   */
  public static OfflineStorePresenterFactory create(Provider<OfflineStoreView> viewProvider,
      Provider<ProgramBuilder> programBuilderProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<ProductRepository> storeRepositoryProvider,
      Provider<SessionStore> userPreferencesProvider, Provider<String> storeIdProvider) {
    return new OfflineStorePresenterFactory(viewProvider, programBuilderProvider, navigatorProvider, resourceManagerProvider, storeRepositoryProvider, userPreferencesProvider, storeIdProvider);
  }
}
