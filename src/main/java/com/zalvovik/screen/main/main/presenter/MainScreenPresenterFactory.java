/*
 * Assembles MainPresenter from twenty-three providers. The constructor and the static create only
 * store them. Each get or createPresenter call asks every provider once, left to right in field
 * order, and passes the results by position, so every call yields a new presenter built from
 * whatever the providers return at that moment. Because a Factory<T> is a Provider<T>, a
 * Factory<Boolean> such as MainFlagFactory, a Factory<MsgDispatcher> such as TabPresenterFactory
 * or a Factory<CategorySelector> such as MainHelperFactory fits the matching provider here.
 */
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

public final class MainScreenPresenterFactory implements Factory<MainPresenter> {
  /**
   * Supplies the MainScreenView passed first. Any MainScreenView fits, including a GuardedMainView
   * wrapping another view.
   */
  private final Provider<MainScreenView> viewProvider;

  /**
   * Supplies the boxed Boolean passed second.
   */
  private final Provider<Boolean> enabledProvider;

  /**
   * The declared type decides what this supplies: a MsgDispatcher, passed third.
   */
  private final Provider<MsgDispatcher> shazamTabGatewayProvider;

  /**
   * Supplies the MessageRotator passed fourth.
   */
  private final Provider<MessageRotator> shimmeringTextDelegateProvider;

  /**
   * Typed ProductSearchRepository and passed fifth.
   */
  private final Provider<ProductSearchRepository> bannerRepositoryProvider;

  /**
   * Supplies the SessionStore passed sixth.
   */
  private final Provider<SessionStore> sessionProvider;

  /**
   * Supplies the Navigator passed seventh.
   */
  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the CategoryLoader passed eighth.
   */
  private final Provider<CategoryLoader> getFeedCategoriesUseCaseProvider;

  /**
   * Supplies the RoutingParameterHolder passed ninth.
   */
  private final Provider<RoutingParameterHolder> branchParametersContainerProvider;

  /**
   * Supplies the ProfileSyncUseCase passed tenth.
   */
  private final Provider<ProfileSyncUseCase> profileSyncUseCaseProvider;

  /**
   * Supplies the CartItemsUseCase passed eleventh.
   */
  private final Provider<CartItemsUseCase> getCartUseCaseProvider;

  /**
   * Typed SellerRepository and passed twelfth.
   */
  private final Provider<SellerRepository> wishlistRepositoryProvider;

  /**
   * Supplies the RefreshSignal passed thirteenth.
   */
  private final Provider<RefreshSignal> clickContainerProvider;

  /**
   * Supplies the RatePrompts passed fourteenth.
   */
  private final Provider<RatePrompts> rateUsValidatorProvider;

  /**
   * Supplies the CartItemsStreamUseCase passed fifteenth.
   */
  private final Provider<CartItemsStreamUseCase> observeCartUseCaseProvider;

  /**
   * Supplies the AnalyticsTracker passed sixteenth.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the PerformanceTraces passed seventeenth.
   */
  private final Provider<PerformanceTraces> performanceTracerProvider;

  /**
   * The presenter gets a WeakReference, which does not keep the DrawerView reachable. Its get()
   * can return null once the view has been collected, so code reading it must handle null.
   */
  private final Provider<WeakReference<DrawerView>> viewRefProvider;

  /**
   * Supplies the CategorySelector passed nineteenth.
   */
  private final Provider<CategorySelector> categorySelectorProvider;

  /**
   * Typed ClearCartUseCase and passed twentieth.
   */
  private final Provider<ClearCartUseCase> selectAllCartItemsUseCaseProvider;

  /**
   * Typed CountryEligibility and passed twenty-first.
   */
  private final Provider<CountryEligibility> isInStoreModeEnabledUseCaseProvider;

  /**
   * Supplies the ProgramBuilder passed twenty-second.
   */
  private final Provider<ProgramBuilder> programBuilderProvider;

  /**
   * Supplies the AppPreferences passed last.
   */
  private final Provider<AppPreferences> appPrefsProvider;

  public MainScreenPresenterFactory(Provider<MainScreenView> viewProvider,
      Provider<Boolean> enabledProvider, Provider<MsgDispatcher> shazamTabGatewayProvider,
      Provider<MessageRotator> shimmeringTextDelegateProvider,
      Provider<ProductSearchRepository> bannerRepositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<CategoryLoader> getFeedCategoriesUseCaseProvider,
      Provider<RoutingParameterHolder> branchParametersContainerProvider,
      Provider<ProfileSyncUseCase> profileSyncUseCaseProvider, Provider<CartItemsUseCase> getCartUseCaseProvider,
      Provider<SellerRepository> wishlistRepositoryProvider, Provider<RefreshSignal> clickContainerProvider,
      Provider<RatePrompts> rateUsValidatorProvider,
      Provider<CartItemsStreamUseCase> observeCartUseCaseProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<PerformanceTraces> performanceTracerProvider,
      Provider<WeakReference<DrawerView>> viewRefProvider, Provider<CategorySelector> categorySelectorProvider,
      Provider<ClearCartUseCase> selectAllCartItemsUseCaseProvider, Provider<CountryEligibility> isInStoreModeEnabledUseCaseProvider,
      Provider<ProgramBuilder> programBuilderProvider,
      Provider<AppPreferences> appPrefsProvider) {
    this.viewProvider = viewProvider;
    this.enabledProvider = enabledProvider;
    this.shazamTabGatewayProvider = shazamTabGatewayProvider;
    this.shimmeringTextDelegateProvider = shimmeringTextDelegateProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.getFeedCategoriesUseCaseProvider = getFeedCategoriesUseCaseProvider;
    this.branchParametersContainerProvider = branchParametersContainerProvider;
    this.profileSyncUseCaseProvider = profileSyncUseCaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.clickContainerProvider = clickContainerProvider;
    this.rateUsValidatorProvider = rateUsValidatorProvider;
    this.observeCartUseCaseProvider = observeCartUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.viewRefProvider = viewRefProvider;
    this.categorySelectorProvider = categorySelectorProvider;
    this.selectAllCartItemsUseCaseProvider = selectAllCartItemsUseCaseProvider;
    this.isInStoreModeEnabledUseCaseProvider = isInStoreModeEnabledUseCaseProvider;
    this.programBuilderProvider = programBuilderProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public MainPresenter get() {
    return createPresenter();
  }

  /**
   * To add a dependency, change the fields, the constructor, create and this argument list
   * together and keep the same position in each, because all four match values by position.
   */
  public MainPresenter createPresenter() {
    // Arguments are evaluated left to right, so the provider get calls happen in exactly this
    // order. For example, viewProvider.get runs before enabledProvider.get, and any side effect of
    // the first is visible to the second.
    return new MainPresenter(
        viewProvider.get(),
        enabledProvider.get(),
        shazamTabGatewayProvider.get(),
        shimmeringTextDelegateProvider.get(),
        bannerRepositoryProvider.get(),
        sessionProvider.get(),
        navigatorProvider.get(),
        getFeedCategoriesUseCaseProvider.get(),
        branchParametersContainerProvider.get(),
        profileSyncUseCaseProvider.get(),
        getCartUseCaseProvider.get(),
        wishlistRepositoryProvider.get(),
        clickContainerProvider.get(),
        rateUsValidatorProvider.get(),
        observeCartUseCaseProvider.get(),
        analyticsProvider.get(),
        performanceTracerProvider.get(),
        viewRefProvider.get(),
        categorySelectorProvider.get(),
        selectAllCartItemsUseCaseProvider.get(),
        isInStoreModeEnabledUseCaseProvider.get(),
        programBuilderProvider.get(),
        appPrefsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with identical argument order; it adds no checks and
   * builds no presenter until get is called.
   */
  public static MainScreenPresenterFactory create(Provider<MainScreenView> viewProvider,
      Provider<Boolean> enabledProvider, Provider<MsgDispatcher> shazamTabGatewayProvider,
      Provider<MessageRotator> shimmeringTextDelegateProvider,
      Provider<ProductSearchRepository> bannerRepositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<Navigator> navigatorProvider, Provider<CategoryLoader> getFeedCategoriesUseCaseProvider,
      Provider<RoutingParameterHolder> branchParametersContainerProvider,
      Provider<ProfileSyncUseCase> profileSyncUseCaseProvider, Provider<CartItemsUseCase> getCartUseCaseProvider,
      Provider<SellerRepository> wishlistRepositoryProvider, Provider<RefreshSignal> clickContainerProvider,
      Provider<RatePrompts> rateUsValidatorProvider,
      Provider<CartItemsStreamUseCase> observeCartUseCaseProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<PerformanceTraces> performanceTracerProvider,
      Provider<WeakReference<DrawerView>> viewRefProvider, Provider<CategorySelector> categorySelectorProvider,
      Provider<ClearCartUseCase> selectAllCartItemsUseCaseProvider, Provider<CountryEligibility> isInStoreModeEnabledUseCaseProvider,
      Provider<ProgramBuilder> programBuilderProvider,
      Provider<AppPreferences> appPrefsProvider) {
    return new MainScreenPresenterFactory(
        viewProvider,
        enabledProvider,
        shazamTabGatewayProvider,
        shimmeringTextDelegateProvider,
        bannerRepositoryProvider,
        sessionProvider,
        navigatorProvider,
        getFeedCategoriesUseCaseProvider,
        branchParametersContainerProvider,
        profileSyncUseCaseProvider,
        getCartUseCaseProvider,
        wishlistRepositoryProvider,
        clickContainerProvider,
        rateUsValidatorProvider,
        observeCartUseCaseProvider,
        analyticsProvider,
        performanceTracerProvider,
        viewRefProvider,
        categorySelectorProvider,
        selectAllCartItemsUseCaseProvider,
        isInStoreModeEnabledUseCaseProvider,
        programBuilderProvider,
        appPrefsProvider);
  }
}
