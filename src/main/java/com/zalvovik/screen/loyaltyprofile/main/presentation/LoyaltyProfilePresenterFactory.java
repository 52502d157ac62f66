package com.zalvovik.screen.loyaltyprofile.main.presentation;

import dagger.internal.Factory;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

/**
 * Creates a new LoyaltyProfilePresenter on every get(); no instance is reused.
 */
public final class LoyaltyProfilePresenterFactory implements Factory<LoyaltyProfilePresenter> {
  private final Provider<LoyaltyProfileView> routerProvider;

  private final Provider<SessionStore> pointsProvider;

  private final Provider<AuthRepository> cardProvider;

  private final Provider<AppPreferences> productRepositoryProvider;

  private final Provider<Navigator> schedulerProvider;

  private final Provider<CatalogRepository> userRepositoryProvider;

  private final Provider<ResourceManager> navigatorProvider;

  /**
   * Each provider is kept unresolved; its get() runs only when a presenter is built.
   */
  public LoyaltyProfilePresenterFactory(Provider<LoyaltyProfileView> routerProvider,
      Provider<SessionStore> pointsProvider, Provider<AuthRepository> cardProvider,
      Provider<AppPreferences> productRepositoryProvider,
      Provider<Navigator> schedulerProvider,
      Provider<CatalogRepository> userRepositoryProvider,
      Provider<ResourceManager> navigatorProvider) {
    this.routerProvider = routerProvider;
    this.pointsProvider = pointsProvider;
    this.cardProvider = cardProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LoyaltyProfilePresenter get() {
    return createPresenter();
  }

  public LoyaltyProfilePresenter createPresenter() {
    // Seven arguments in constructor order: view, session store, auth repository, preferences,
    // navigator, catalog repository, resource manager. Match them by each provider's declared
    // type, and keep this order when adding a dependency.
    return new LoyaltyProfilePresenter(routerProvider.get(), pointsProvider.get(), cardProvider.get(), productRepositoryProvider.get(), schedulerProvider.get(), userRepositoryProvider.get(), navigatorProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static LoyaltyProfilePresenterFactory create(Provider<LoyaltyProfileView> routerProvider,
      Provider<SessionStore> pointsProvider, Provider<AuthRepository> cardProvider,
      Provider<AppPreferences> productRepositoryProvider,
      Provider<Navigator> schedulerProvider,
      Provider<CatalogRepository> userRepositoryProvider,
      Provider<ResourceManager> navigatorProvider) {
    return new LoyaltyProfilePresenterFactory(routerProvider, pointsProvider, cardProvider, productRepositoryProvider, schedulerProvider, userRepositoryProvider, navigatorProvider);
  }
}
