/*
 * Builds a MainPresenter for the dependency-injection graph from twenty providers held in final
 * fields. The constructor and the static create method take the same providers in the same order,
 * and create only forwards to the constructor. Each call to get asks every provider for a value
 * and passes the results by position into a new MainPresenter. Whether those values are shared or
 * fresh is decided by the providers passed in, not here. Nothing in the class changes after
 * construction.
 */
package com.zalvovik.screen.activities.components;

import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.di.misc.RoutingParameterHolder;
import com.zalvovik.domain.auth.LogoutManager;
import com.zalvovik.domain.cart.CartItemsStreamUseCase;
import com.zalvovik.domain.factory.cache.GenderUpdateUseCase;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.MapRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.usecase.LoyaltyHistorySync;
import com.zalvovik.domain.usecase.SupportRequestFactory;
import com.zalvovik.screen.activities.providers.AppOpenTracker;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.main.main.presenter.DrawerView;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Implements Factory so the graph can call get whenever it needs a MainPresenter. No instance is
 * kept between calls, so repeated get calls return distinct presenter objects.
 */
public final class ActivityDependenciesFactory implements Factory<MainPresenter> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Hands the drawer view over inside a WeakReference, so holding the reference does not by itself
   * keep the view reachable. The referent may therefore be cleared by the garbage collector while
   * the presenter still holds the reference.
   */
  private final Provider<WeakReference<DrawerView>> weakActivityProvider;

  private final Provider<CartItemsStreamUseCase> observeCartUseCaseProvider;

  private final Provider<MapRepository> permissionsRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SessionStore> userPreferencesProvider;

  private final Provider<AuthRepository> accountProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  /**
   * Its value goes in the ninth argument position of the MainPresenter constructor, after
   * appPrefsProvider and before routingParametersContainerProvider.
   */
  private final Provider<NavigationView> viewProvider;

  private final Provider<RoutingParameterHolder> routingParametersContainerProvider;

  /**
   * Yields the whole Set of EventSource values as a single object, so get passes the collection
   * itself rather than individual sources.
   */
  private final Provider<Set<EventSource>> parsersProvider;

  private final Provider<SellerRepository> wishlistRepositoryProvider;

  private final Provider<LogoutManager> logoutUseCaseProvider;

  private final Provider<CatalogRepository> loyaltyRepositoryProvider;

  private final Provider<SettingsRepository2> configProvider;

  private final Provider<GenderUpdateUseCase> personalizationUpdaterProvider;

  private final Provider<AppOpenTracker> appOpenTrackerProvider;

  private final Provider<SupportRequestFactory> supportRequestFactoryProvider;

  private final Provider<PerformanceTraces> performanceTracerProvider;

  private final Provider<LoyaltyHistorySync> loyaltyHistorySyncProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get runs. Null
   * providers are not checked here; they would fail only later, with a NullPointerException inside
   * get.
   */
  public ActivityDependenciesFactory(Provider<Navigator> navigatorProvider,
      Provider<WeakReference<DrawerView>> weakActivityProvider,
      Provider<CartItemsStreamUseCase> observeCartUseCaseProvider,
      Provider<MapRepository> permissionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SessionStore> userPreferencesProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<NavigationView> viewProvider,
      Provider<RoutingParameterHolder> routingParametersContainerProvider,
      Provider<Set<EventSource>> parsersProvider,
      Provider<SellerRepository> wishlistRepositoryProvider,
      Provider<LogoutManager> logoutUseCaseProvider,
      Provider<CatalogRepository> loyaltyRepositoryProvider,
      Provider<SettingsRepository2> configProvider,
      Provider<GenderUpdateUseCase> personalizationUpdaterProvider,
      Provider<AppOpenTracker> appOpenTrackerProvider,
      Provider<SupportRequestFactory> supportRequestFactoryProvider,
      Provider<PerformanceTraces> performanceTracerProvider,
      Provider<LoyaltyHistorySync> loyaltyHistorySyncProvider) {
    this.navigatorProvider = navigatorProvider;
    this.weakActivityProvider = weakActivityProvider;
    this.observeCartUseCaseProvider = observeCartUseCaseProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.accountProvider = accountProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.viewProvider = viewProvider;
    this.routingParametersContainerProvider = routingParametersContainerProvider;
    this.parsersProvider = parsersProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.configProvider = configProvider;
    this.personalizationUpdaterProvider = personalizationUpdaterProvider;
    this.appOpenTrackerProvider = appOpenTrackerProvider;
    this.supportRequestFactoryProvider = supportRequestFactoryProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.loyaltyHistorySyncProvider = loyaltyHistorySyncProvider;
  }

  @Override
  public MainPresenter get() {
    // Java evaluates arguments left to right, so navigatorProvider is resolved first and
    // loyaltyHistorySyncProvider last. If any provider throws, the providers after it are not
    // called and no presenter is built. The order of these arguments must match the MainPresenter
    // constructor parameter for parameter, since the arguments are passed only by position.
    return new MainPresenter(navigatorProvider.get(), weakActivityProvider.get(), observeCartUseCaseProvider.get(), permissionsRepositoryProvider.get(), resourceManagerProvider.get(), userPreferencesProvider.get(), accountProvider.get(), appPrefsProvider.get(), viewProvider.get(), routingParametersContainerProvider.get(), parsersProvider.get(), wishlistRepositoryProvider.get(), logoutUseCaseProvider.get(), loyaltyRepositoryProvider.get(), configProvider.get(), personalizationUpdaterProvider.get(), appOpenTrackerProvider.get(), supportRequestFactoryProvider.get(), performanceTracerProvider.get(), loyaltyHistorySyncProvider.get());
  }

  /**
   * Static entry point with exactly the constructor's parameter order; it adds nothing beyond the
   * new call, so the two ways of building the factory stay interchangeable.
   */
  public static ActivityDependenciesFactory create(Provider<Navigator> navigatorProvider,
      Provider<WeakReference<DrawerView>> weakActivityProvider,
      Provider<CartItemsStreamUseCase> observeCartUseCaseProvider,
      Provider<MapRepository> permissionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SessionStore> userPreferencesProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<NavigationView> viewProvider,
      Provider<RoutingParameterHolder> routingParametersContainerProvider,
      Provider<Set<EventSource>> parsersProvider,
      Provider<SellerRepository> wishlistRepositoryProvider,
      Provider<LogoutManager> logoutUseCaseProvider,
      Provider<CatalogRepository> loyaltyRepositoryProvider,
      Provider<SettingsRepository2> configProvider,
      Provider<GenderUpdateUseCase> personalizationUpdaterProvider,
      Provider<AppOpenTracker> appOpenTrackerProvider,
      Provider<SupportRequestFactory> supportRequestFactoryProvider,
      Provider<PerformanceTraces> performanceTracerProvider,
      Provider<LoyaltyHistorySync> loyaltyHistorySyncProvider) {
    return new ActivityDependenciesFactory(navigatorProvider, weakActivityProvider, observeCartUseCaseProvider, permissionsRepositoryProvider, resourceManagerProvider, userPreferencesProvider, accountProvider, appPrefsProvider, viewProvider, routingParametersContainerProvider, parsersProvider, wishlistRepositoryProvider, logoutUseCaseProvider, loyaltyRepositoryProvider, configProvider, personalizationUpdaterProvider, appOpenTrackerProvider, supportRequestFactoryProvider, performanceTracerProvider, loyaltyHistorySyncProvider);
  }
}
