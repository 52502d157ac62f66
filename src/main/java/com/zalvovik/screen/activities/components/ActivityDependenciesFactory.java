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
 * Builds a MainPresenter from twenty providers. Nothing is cached, so every get() creates a new
 * presenter and resolves every dependency again.
 */
public final class ActivityDependenciesFactory implements Factory<MainPresenter> {
  /**
   * Field names do not follow the types they hold; for example, clockProvider holds LogoutManager.
   * Match each field to a MainPresenter parameter by its type argument, not its name.
   */
  private final Provider<Navigator> navigatorProvider;

  /**
   * The presenter receives only a weak reference to the DrawerView, so this argument alone does
   * not keep that view reachable.
   */
  private final Provider<WeakReference<DrawerView>> weakActivityProvider;

  private final Provider<CartItemsStreamUseCase> sessionProvider;

  private final Provider<MapRepository> userProvider;

  private final Provider<ResourceManager> settingsProvider;

  private final Provider<SessionStore> eventProvider;

  private final Provider<AuthRepository> accountProvider;

  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<NavigationView> dialogProvider;

  private final Provider<RoutingParameterHolder> analyticsProvider;

  /**
   * The whole Set of EventSource values is passed as a single argument.
   */
  private final Provider<Set<EventSource>> listenersProvider;

  private final Provider<SellerRepository> profileProvider;

  private final Provider<LogoutManager> clockProvider;

  private final Provider<CatalogRepository> rulesProvider;

  private final Provider<SettingsRepository2> configProvider;

  private final Provider<GenderUpdateUseCase> stateProvider;

  private final Provider<AppOpenTracker> routerProvider;

  private final Provider<SupportRequestFactory> storageProvider;

  private final Provider<PerformanceTraces> loggerProvider;

  private final Provider<LoyaltyHistorySync> pricingProvider;

  /**
   * Providers are stored as given, with no null checks. This parameter order must stay aligned
   * with create() and with the argument order in get().
   */
  public ActivityDependenciesFactory(Provider<Navigator> navigatorProvider,
      Provider<WeakReference<DrawerView>> weakActivityProvider,
      Provider<CartItemsStreamUseCase> sessionProvider,
      Provider<MapRepository> userProvider,
      Provider<ResourceManager> settingsProvider,
      Provider<SessionStore> eventProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<NavigationView> dialogProvider,
      Provider<RoutingParameterHolder> analyticsProvider,
      Provider<Set<EventSource>> listenersProvider,
      Provider<SellerRepository> profileProvider,
      Provider<LogoutManager> clockProvider,
      Provider<CatalogRepository> rulesProvider,
      Provider<SettingsRepository2> configProvider,
      Provider<GenderUpdateUseCase> stateProvider,
      Provider<AppOpenTracker> routerProvider,
      Provider<SupportRequestFactory> storageProvider,
      Provider<PerformanceTraces> loggerProvider,
      Provider<LoyaltyHistorySync> pricingProvider) {
    this.navigatorProvider = navigatorProvider;
    this.weakActivityProvider = weakActivityProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.eventProvider = eventProvider;
    this.accountProvider = accountProvider;
    this.repositoryProvider = repositoryProvider;
    this.dialogProvider = dialogProvider;
    this.analyticsProvider = analyticsProvider;
    this.listenersProvider = listenersProvider;
    this.profileProvider = profileProvider;
    this.clockProvider = clockProvider;
    this.rulesProvider = rulesProvider;
    this.configProvider = configProvider;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.pricingProvider = pricingProvider;
  }

  @Override
  public MainPresenter get() {
    // Java evaluates these arguments left to right, so providers resolve in parameter order. An
    // exception from any provider stops the call before MainPresenter is constructed, and the
    // order must match MainPresenter's constructor.
    return new MainPresenter(navigatorProvider.get(), weakActivityProvider.get(), sessionProvider.get(), userProvider.get(), settingsProvider.get(), eventProvider.get(), accountProvider.get(), repositoryProvider.get(), dialogProvider.get(), analyticsProvider.get(), listenersProvider.get(), profileProvider.get(), clockProvider.get(), rulesProvider.get(), configProvider.get(), stateProvider.get(), routerProvider.get(), storageProvider.get(), loggerProvider.get(), pricingProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twenty providers in the same order.
   */
  public static ActivityDependenciesFactory create(Provider<Navigator> navigatorProvider,
      Provider<WeakReference<DrawerView>> weakActivityProvider,
      Provider<CartItemsStreamUseCase> sessionProvider,
      Provider<MapRepository> userProvider,
      Provider<ResourceManager> settingsProvider,
      Provider<SessionStore> eventProvider,
      Provider<AuthRepository> accountProvider,
      Provider<AppPreferences> repositoryProvider,
      Provider<NavigationView> dialogProvider,
      Provider<RoutingParameterHolder> analyticsProvider,
      Provider<Set<EventSource>> listenersProvider,
      Provider<SellerRepository> profileProvider,
      Provider<LogoutManager> clockProvider,
      Provider<CatalogRepository> rulesProvider,
      Provider<SettingsRepository2> configProvider,
      Provider<GenderUpdateUseCase> stateProvider,
      Provider<AppOpenTracker> routerProvider,
      Provider<SupportRequestFactory> storageProvider,
      Provider<PerformanceTraces> loggerProvider,
      Provider<LoyaltyHistorySync> pricingProvider) {
    return new ActivityDependenciesFactory(navigatorProvider, weakActivityProvider, sessionProvider, userProvider, settingsProvider, eventProvider, accountProvider, repositoryProvider, dialogProvider, analyticsProvider, listenersProvider, profileProvider, clockProvider, rulesProvider, configProvider, stateProvider, routerProvider, storageProvider, loggerProvider, pricingProvider);
  }
}
