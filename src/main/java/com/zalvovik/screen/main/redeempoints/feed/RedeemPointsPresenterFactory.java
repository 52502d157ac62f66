/*
 * Dagger factory that assembles a RedeemPointsPresenter from eleven injected providers. The
 * constructor and create() only store the providers, and nothing is resolved until get() or
 * providePresenter() runs. Each such call asks every provider once and constructs a fresh
 * presenter, so this class keeps no presenter between calls.
 */
package com.zalvovik.screen.main.redeempoints.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.ViewedProductRepository;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceMapper;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.main.main.presenter.CategorySelector;

public final class RedeemPointsPresenterFactory implements Factory {
  /**
   * Each field is read only in providePresenter; its type argument, not its name, tells what it
   * supplies, for example settingsProvider yields an AuthRepository and cacheProvider a
   * LoyaltyBalanceMapper.
   */
  private final Provider<RedeemPointsView> viewProvider;

  private final Provider<String> titleProvider;

  private final Provider<AuthRepository> settingsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CatalogRepository> pointsProvider;

  private final Provider<LoyaltyBalanceMapper> cacheProvider;

  private final Provider<AnalyticsTracker> appProvider;

  private final Provider<ViewedProductRepository> balanceProvider;

  private final Provider<CategorySelector> routerProvider;

  private final Provider<ProgramBuilder> errorHandlerProvider;

  private final Provider<FeedPagingSource> interactorProvider;

  public RedeemPointsPresenterFactory(Provider<RedeemPointsView> viewProvider,
      Provider<String> titleProvider,
      Provider<AuthRepository> settingsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CatalogRepository> pointsProvider,
      Provider<LoyaltyBalanceMapper> cacheProvider,
      Provider<AnalyticsTracker> appProvider,
      Provider<ViewedProductRepository> balanceProvider,
      Provider<CategorySelector> routerProvider,
      Provider<ProgramBuilder> errorHandlerProvider,
      Provider<FeedPagingSource> interactorProvider) {
    this.viewProvider = viewProvider;
    this.titleProvider = titleProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.pointsProvider = pointsProvider;
    this.cacheProvider = cacheProvider;
    this.appProvider = appProvider;
    this.balanceProvider = balanceProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public RedeemPointsPresenter providePresenter() {
    // Providers are called left to right in the order RedeemPointsPresenter's constructor expects.
    // An exception from any of them aborts construction. No result is cached here, so two get()
    // calls produce two presenters.
    return new RedeemPointsPresenter(viewProvider.get(),titleProvider.get(),settingsProvider.get(),navigatorProvider.get(),pointsProvider.get(),cacheProvider.get(),appProvider.get(),balanceProvider.get(),routerProvider.get(),errorHandlerProvider.get(),interactorProvider.get());
  }

  /**
   * Only forwards to the constructor with the parameters in the same order.
   */
  public static RedeemPointsPresenterFactory create(
      Provider<RedeemPointsView> viewProvider,
      Provider<String> titleProvider,
      Provider<AuthRepository> settingsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CatalogRepository> pointsProvider,
      Provider<LoyaltyBalanceMapper> cacheProvider,
      Provider<AnalyticsTracker> appProvider,
      Provider<ViewedProductRepository> balanceProvider,
      Provider<CategorySelector> routerProvider,
      Provider<ProgramBuilder> errorHandlerProvider,
      Provider<FeedPagingSource> interactorProvider) {
    return new RedeemPointsPresenterFactory(viewProvider, titleProvider, settingsProvider, navigatorProvider, pointsProvider, cacheProvider, appProvider, balanceProvider, routerProvider, errorHandlerProvider, interactorProvider);
  }
}
