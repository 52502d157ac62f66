/*
 * Builds loyalty-profile presenters from seven injected providers: view, session store, auth
 * repository, app preferences, navigator, catalog repository and resource manager. The static
 * create method and the constructor only store the providers. get() delegates to createPresenter,
 * which resolves every provider at call time and constructs a fresh presenter from their values.
 */
package com.zalvovik.screen.loyaltyprofile.main.presentation;

import dagger.internal.Factory;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

public final class LoyaltyProfilePresenterFactory implements Factory<LoyaltyProfilePresenter> {
  private final Provider<LoyaltyProfileView> viewProvider;

  private final Provider<SessionStore> userPrefsProvider;

  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CatalogRepository> loyaltyRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public LoyaltyProfilePresenterFactory(Provider<LoyaltyProfileView> viewProvider,
      Provider<SessionStore> userPrefsProvider, Provider<AuthRepository> userRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CatalogRepository> loyaltyRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Storing the providers without calling them means the factory can exist before any dependency
    // has been resolved.
    this.viewProvider = viewProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigatorProvider = navigatorProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public LoyaltyProfilePresenter get() {
    return createPresenter();
  }

  /**
   * Each call yields a new presenter, and each provider's get() runs once for it in argument
   * order. An unscoped provider gives this presenter its own instance, while a scoped one hands
   * over a shared one. Because all seven types differ, a mismatch between this argument order and
   * the constructor's parameter order is caught at compile time.
   */
  public LoyaltyProfilePresenter createPresenter() {
    return new LoyaltyProfilePresenter(viewProvider.get(), userPrefsProvider.get(), userRepositoryProvider.get(), appPrefsProvider.get(), navigatorProvider.get(), loyaltyRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static LoyaltyProfilePresenterFactory create(Provider<LoyaltyProfileView> viewProvider,
      Provider<SessionStore> userPrefsProvider, Provider<AuthRepository> userRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CatalogRepository> loyaltyRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new LoyaltyProfilePresenterFactory(viewProvider, userPrefsProvider, userRepositoryProvider, appPrefsProvider, navigatorProvider, loyaltyRepositoryProvider, resourceManagerProvider);
  }
}
