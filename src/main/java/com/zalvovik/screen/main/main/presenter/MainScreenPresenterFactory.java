package com.zalvovik.screen.main.main.presenter;

import com.zalvovik.RefreshSignal;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.domain.repository.ProductSearchRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.cart.CartItemsStreamUseCase;
import com.zalvovik.domain.cart.CartItemsUseCase;
import com.zalvovik.domain.cart.ClearCartUseCase;
import com.zalvovik.domain.catalog.CategoryLoader;
import com.zalvovik.domain.cart2.CountryEligibility;
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.di.misc.RoutingParameterHolder;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.loading.MessageRotator;
import com.zalvovik.screen.main.events.MsgDispatcher;
import com.zalvovik.screen.prompt.rate.RatePrompts;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.lang.ref.WeakReference;

/**
 * Assembles MainPresenter from 23 providers and builds a new presenter on every get(). No provider
 * is called before then, so each dependency is fetched at creation time.
 */
public final class MainScreenPresenterFactory implements Factory<MainPresenter> {
  /**
   * Field names do not describe the types they hold: contextProvider yields a MsgDispatcher,
   * clockProvider a ClearCartUseCase, storageProvider a ProgramBuilder. Always match by type
   * parameter.
   */
  private final Provider<MainScreenView> viewProvider;

  private final Provider<Boolean> enabledProvider;

  private final Provider<MsgDispatcher> contextProvider;

  private final Provider<MessageRotator> shimmeringTextDelegateProvider;

  private final Provider<ProductSearchRepository> preferencesProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CategoryLoader> cartProvider;

  private final Provider<RoutingParameterHolder> analyticsProvider;

  private final Provider<ProfileSyncUseCase> configProvider;

  private final Provider<CartItemsUseCase> productsProvider;

  private final Provider<SellerRepository> userProvider;

  private final Provider<RefreshSignal> appProvider;

  private final Provider<RatePrompts> dialogProvider;

  private final Provider<CartItemsStreamUseCase> storeProvider;

  private final Provider<AnalyticsTracker> loggerProvider;

  private final Provider<PerformanceTraces> networkProvider;

  /**
   * The presenter receives the DrawerView through a WeakReference. Its get() can return null once
   * the view is collected, so callers must check it.
   */
  private final Provider<WeakReference<DrawerView>> viewRefProvider;

  private final Provider<CategorySelector> presenterProvider;

  private final Provider<ClearCartUseCase> clockProvider;

  private final Provider<CountryEligibility> trackerProvider;

  private final Provider<ProgramBuilder> storageProvider;

  private final Provider<AppPreferences> repositoryProvider;

  public MainScreenPresenterFactory(Provider<MainScreenView> viewProvider,
      Provider<Boolean> enabledProvider, Provider<MsgDispatcher> contextProvider,
      Provider<MessageRotator> shimmeringTextDelegateProvider,
      Provider<ProductSearchRepository> preferencesProvider, Provider<SessionStore> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<CategoryLoader> cartProvider,
      Provider<RoutingParameterHolder> analyticsProvider,
      Provider<ProfileSyncUseCase> configProvider, Provider<CartItemsUseCase> productsProvider,
      Provider<SellerRepository> userProvider, Provider<RefreshSignal> appProvider,
      Provider<RatePrompts> dialogProvider,
      Provider<CartItemsStreamUseCase> storeProvider, Provider<AnalyticsTracker> loggerProvider,
      Provider<PerformanceTraces> networkProvider,
      Provider<WeakReference<DrawerView>> viewRefProvider, Provider<CategorySelector> presenterProvider,
      Provider<ClearCartUseCase> clockProvider, Provider<CountryEligibility> trackerProvider,
      Provider<ProgramBuilder> storageProvider,
      Provider<AppPreferences> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.enabledProvider = enabledProvider;
    this.contextProvider = contextProvider;
    this.shimmeringTextDelegateProvider = shimmeringTextDelegateProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.cartProvider = cartProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.productsProvider = productsProvider;
    this.userProvider = userProvider;
    this.appProvider = appProvider;
    this.dialogProvider = dialogProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.networkProvider = networkProvider;
    this.viewRefProvider = viewRefProvider;
    this.presenterProvider = presenterProvider;
    this.clockProvider = clockProvider;
    this.trackerProvider = trackerProvider;
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainPresenter get() {
    return createPresenter();
  }

  public MainPresenter createPresenter() {
    // Argument order must mirror the MainPresenter constructor exactly. A new dependency needs a
    // field, a constructor parameter, a create() parameter and a slot here, all in the same
    // position.
    return new MainPresenter(
        viewProvider.get(),
        enabledProvider.get(),
        contextProvider.get(),
        shimmeringTextDelegateProvider.get(),
        preferencesProvider.get(),
        sessionProvider.get(),
        navigatorProvider.get(),
        cartProvider.get(),
        analyticsProvider.get(),
        configProvider.get(),
        productsProvider.get(),
        userProvider.get(),
        appProvider.get(),
        dialogProvider.get(),
        storeProvider.get(),
        loggerProvider.get(),
        networkProvider.get(),
        viewRefProvider.get(),
        presenterProvider.get(),
        clockProvider.get(),
        trackerProvider.get(),
        storageProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. Its parameter list must stay identical in order.
   */
  public static MainScreenPresenterFactory create(Provider<MainScreenView> viewProvider,
      Provider<Boolean> enabledProvider, Provider<MsgDispatcher> contextProvider,
      Provider<MessageRotator> shimmeringTextDelegateProvider,
      Provider<ProductSearchRepository> preferencesProvider, Provider<SessionStore> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<CategoryLoader> cartProvider,
      Provider<RoutingParameterHolder> analyticsProvider,
      Provider<ProfileSyncUseCase> configProvider, Provider<CartItemsUseCase> productsProvider,
      Provider<SellerRepository> userProvider, Provider<RefreshSignal> appProvider,
      Provider<RatePrompts> dialogProvider,
      Provider<CartItemsStreamUseCase> storeProvider, Provider<AnalyticsTracker> loggerProvider,
      Provider<PerformanceTraces> networkProvider,
      Provider<WeakReference<DrawerView>> viewRefProvider, Provider<CategorySelector> presenterProvider,
      Provider<ClearCartUseCase> clockProvider, Provider<CountryEligibility> trackerProvider,
      Provider<ProgramBuilder> storageProvider,
      Provider<AppPreferences> repositoryProvider) {
    return new MainScreenPresenterFactory(
        viewProvider,
        enabledProvider,
        contextProvider,
        shimmeringTextDelegateProvider,
        preferencesProvider,
        sessionProvider,
        navigatorProvider,
        cartProvider,
        analyticsProvider,
        configProvider,
        productsProvider,
        userProvider,
        appProvider,
        dialogProvider,
        storeProvider,
        loggerProvider,
        networkProvider,
        viewRefProvider,
        presenterProvider,
        clockProvider,
        trackerProvider,
        storageProvider,
        repositoryProvider);
  }
}
