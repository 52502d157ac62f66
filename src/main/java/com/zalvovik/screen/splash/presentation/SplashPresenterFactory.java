package com.zalvovik.screen.splash.presentation;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.di.session.UserStatsStore;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.BasketRepository;
import com.zalvovik.domain.repository.CurrencyRateRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.EmailSubscriptionChecker;
import com.zalvovik.domain.usecase.UserRefresher;
import com.zalvovik.domain.assignment.GetAssignmentsUseCase;
import com.zalvovik.domain.auth.SyncAbTestsUseCase;
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase;
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase;
import com.zalvovik.domain.screenfactory.DefaultVersionSetter;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SplashPresenter from nineteen providers. Go by each field's type, not its name: for
 * example, cityProvider supplies AuthRepository and presenterProvider supplies SplashState.
 */
public final class SplashPresenterFactory implements Factory {
  private final Provider<SplashView> viewProvider;

  private final Provider<SplashState> presenterProvider;

  private final Provider<DefaultVersionSetter> dataProvider;

  private final Provider<UserTagsTracker> settingsProvider;

  private final Provider<UserStatsStore> configProvider;

  private final Provider<GetAssignmentsUseCase> loginProvider;

  private final Provider<BasketRepository> storeProvider;

  private final Provider<OneHourBannerUseCase> userProvider;

  private final Provider<CurrencyRateRepository> cartProvider;

  private final Provider<ProfileSyncUseCase> orderProvider;

  private final Provider<SessionStore> stateProvider;

  private final Provider<AppPreferences> sessionProvider;

  private final Provider<SplashFlow> routerProvider;

  private final Provider<SyncAbTestsUseCase> analyticsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PerformanceTraces> eventsProvider;

  private final Provider<AuthRepository> cityProvider;

  private final Provider<UserRefresher> regionProvider;

  private final Provider<EmailSubscriptionChecker> profileProvider;

  /**
   * Parameter order here, in create() and in the createPresenter call must all follow
   * SplashPresenter's constructor order, because arguments are passed by position.
   */
  public SplashPresenterFactory(Provider<SplashView> viewProvider,
      Provider<SplashState> presenterProvider,
      Provider<DefaultVersionSetter> dataProvider,
      Provider<UserTagsTracker> settingsProvider, Provider<UserStatsStore> configProvider,
      Provider<GetAssignmentsUseCase> loginProvider,
      Provider<BasketRepository> storeProvider,
      Provider<OneHourBannerUseCase> userProvider,
      Provider<CurrencyRateRepository> cartProvider,
      Provider<ProfileSyncUseCase> orderProvider,
      Provider<SessionStore> stateProvider,
      Provider<AppPreferences> sessionProvider, Provider<SplashFlow> routerProvider,
      Provider<SyncAbTestsUseCase> analyticsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PerformanceTraces> eventsProvider,
      Provider<AuthRepository> cityProvider,
      Provider<UserRefresher> regionProvider, Provider<EmailSubscriptionChecker> profileProvider) {
    // Providers are stored without null checks. A null provider fails only when createPresenter
    // calls get() on it.
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.loginProvider = loginProvider;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.cartProvider = cartProvider;
    this.orderProvider = orderProvider;
    this.stateProvider = stateProvider;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventsProvider = eventsProvider;
    this.cityProvider = cityProvider;
    this.regionProvider = regionProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public SplashPresenter createPresenter() {
    // Arguments are evaluated left to right, so get() runs once per provider in this order. If any
    // provider throws, the SplashPresenter is never constructed and the later providers are not
    // called.
    return new SplashPresenter(viewProvider.get(),
    presenterProvider.get(), dataProvider.get(), settingsProvider.get(), configProvider.get(), loginProvider.get(), storeProvider.get(), userProvider.get(), cartProvider.get(), orderProvider.get(), stateProvider.get(), sessionProvider.get(), routerProvider.get(), analyticsProvider.get(), navigatorProvider.get(), eventsProvider.get(), cityProvider.get(), regionProvider.get(), profileProvider.get());
  }

  /**
   * Same as the constructor, with the same argument order.
   */
  public static SplashPresenterFactory create(Provider<SplashView> viewProvider,
      Provider<SplashState> presenterProvider,
      Provider<DefaultVersionSetter> dataProvider,
      Provider<UserTagsTracker> settingsProvider, Provider<UserStatsStore> configProvider,
      Provider<GetAssignmentsUseCase> loginProvider,
      Provider<BasketRepository> storeProvider,
      Provider<OneHourBannerUseCase> userProvider,
      Provider<CurrencyRateRepository> cartProvider,
      Provider<ProfileSyncUseCase> orderProvider,
      Provider<SessionStore> stateProvider,
      Provider<AppPreferences> sessionProvider, Provider<SplashFlow> routerProvider,
      Provider<SyncAbTestsUseCase> analyticsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PerformanceTraces> eventsProvider,
      Provider<AuthRepository> cityProvider,
      Provider<UserRefresher> regionProvider, Provider<EmailSubscriptionChecker> profileProvider) {
    return new SplashPresenterFactory(viewProvider, presenterProvider, dataProvider, settingsProvider, configProvider, loginProvider, storeProvider, userProvider, cartProvider, orderProvider, stateProvider, sessionProvider, routerProvider, analyticsProvider, navigatorProvider, eventsProvider, cityProvider, regionProvider, profileProvider);
  }
}
