/*
 * Builds ProductCommandHandler instances from twenty providers covering session state,
 * repositories, use cases, navigation, analytics, flow starters and tracing. The constructor and
 * the static create only keep the providers, so nothing is resolved until get or newInstance runs.
 * Each such call reads every provider once, in constructor order, and passes the results to a new
 * handler. One factory can therefore yield many handlers, and they share a dependency only when
 * its provider returns the same object each time. The ProductItemMapper used here is the
 * data.auth.login type, not the screen.core.feed mapper that the loader factories take.
 */
package com.zalvovik.screen.product.clicks;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.data.auth.login.ProductItemMapper;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.NotificationRepository;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.repository.StockRepository;
import com.zalvovik.domain.repository.ViewedProductRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.CartLoyaltyBalance;
import com.zalvovik.domain.factory.store.CartAddUseCase;
import com.zalvovik.domain.factory.store.ProductRequestUseCase;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.coordinator.InstantOrderFlow;
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow;
import com.zalvovik.screen.prompt.onehour.OneHourPrompts;
import com.zalvovik.screen.reviews.ReviewListSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductCommandHandler_Factory implements Factory {
  /**
   * Each field holds a provider rather than a dependency, so values are fetched when a handler is
   * built, not when the factory is created.
   */
  private final Provider<SessionStore> sessionStore;

  private final Provider<AuthRepository> authRepository;

  private final Provider<AppPreferences> appPrefs;

  private final Provider<SellerRepository> sellerRepository;

  private final Provider<CartLoyaltyBalance> cartLoyaltyBalance;

  private final Provider<ResourceManager> resourceManager;

  private final Provider<ReviewListSource> reviewListSource;

  private final Provider<ProductItemMapper> productItemMapper;

  private final Provider<NotificationRepository> notificationRepository;

  private final Provider<CartAddUseCase> cartAddUseCase;

  private final Provider<ProductRequestUseCase> productRequestUseCase;

  /**
   * Supplies the OneHourPrompts instance passed as the twelfth handler argument, between the
   * productRequestUseCase and navigator results.
   */
  private final Provider<OneHourPrompts> oneHourValidator;

  private final Provider<Navigator> navigator;

  private final Provider<ViewedProductRepository> viewedFeedProductsRepository;

  private final Provider<AnalyticsTracker> analyticsTracker;

  /**
   * This provider and the next supply nested types, InstantOrderFlow.ProductFlowStarter and
   * OfflineReservationFlow.ReservationStarter, which are passed sixteenth and seventeenth.
   */
  private final Provider<InstantOrderFlow.ProductFlowStarter> productFlowStarter;

  private final Provider<OfflineReservationFlow.ReservationStarter> reservationStarter;

  private final Provider<ProductRepository> productRepository;

  private final Provider<PerformanceTraces> performanceTraces;

  private final Provider<StockRepository> stockRepository;

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Providers are stored without null checks. A null provider goes unnoticed here and only fails
   * with a NullPointerException when newInstance calls get on it.
   */
  public ProductCommandHandler_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CartLoyaltyBalance> cartLoyaltyBalanceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ReviewListSource> reviewListSourceProvider,
      Provider<ProductItemMapper> productItemMapperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CartAddUseCase> cartAddUseCaseProvider,
      Provider<ProductRequestUseCase> productRequestUseCaseProvider,
      Provider<OneHourPrompts> oneHourValidatorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewedProductRepository> viewedFeedProductsRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<InstantOrderFlow.ProductFlowStarter> productFlowStarterProvider,
      Provider<OfflineReservationFlow.ReservationStarter> reservationStarterProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PerformanceTraces> performanceTracesProvider,
      Provider<StockRepository> stockRepositoryProvider) {
    this.sessionStore = sessionStoreProvider;
    this.authRepository = authRepositoryProvider;
    this.appPrefs = appPrefsProvider;
    this.sellerRepository = sellerRepositoryProvider;
    this.cartLoyaltyBalance = cartLoyaltyBalanceProvider;
    this.resourceManager = resourceManagerProvider;
    this.reviewListSource = reviewListSourceProvider;
    this.productItemMapper = productItemMapperProvider;
    this.notificationRepository = notificationRepositoryProvider;
    this.cartAddUseCase = cartAddUseCaseProvider;
    this.productRequestUseCase = productRequestUseCaseProvider;
    this.oneHourValidator = oneHourValidatorProvider;
    this.navigator = navigatorProvider;
    this.viewedFeedProductsRepository = viewedFeedProductsRepositoryProvider;
    this.analyticsTracker = analyticsTrackerProvider;
    this.productFlowStarter = productFlowStarterProvider;
    this.reservationStarter = reservationStarterProvider;
    this.productRepository = productRepositoryProvider;
    this.performanceTraces = performanceTracesProvider;
    this.stockRepository = stockRepositoryProvider;
  }

  /**
   * Arguments are matched to ProductCommandHandler's constructor by position. Adding, removing or
   * reordering a dependency means changing the fields, the constructor, create and this call
   * together. For example, performanceTraces must stay nineteenth and stockRepository twentieth.
   * If any provider throws, the handler is not created and providers later in the list are not
   * asked.
   */
  public ProductCommandHandler newInstance() {
    return new ProductCommandHandler(sessionStore.get(), authRepository.get(), appPrefs.get(), sellerRepository.get(), cartLoyaltyBalance.get(), resourceManager.get(), reviewListSource.get(), productItemMapper.get(), notificationRepository.get(), cartAddUseCase.get(), productRequestUseCase.get(), oneHourValidator.get(), navigator.get(), viewedFeedProductsRepository.get(), analyticsTracker.get(), productFlowStarter.get(), reservationStarter.get(), productRepository.get(), performanceTraces.get(), stockRepository.get());
  }

  /**
   * Static entry point that only forwards its twenty providers to the constructor, so it yields a
   * factory identical to one built with new.
   */
  public static ProductCommandHandler_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CartLoyaltyBalance> cartLoyaltyBalanceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ReviewListSource> reviewListSourceProvider,
      Provider<ProductItemMapper> productItemMapperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CartAddUseCase> cartAddUseCaseProvider,
      Provider<ProductRequestUseCase> productRequestUseCaseProvider,
      Provider<OneHourPrompts> oneHourValidatorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewedProductRepository> viewedFeedProductsRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<InstantOrderFlow.ProductFlowStarter> productFlowStarterProvider,
      Provider<OfflineReservationFlow.ReservationStarter> reservationStarterProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PerformanceTraces> performanceTracesProvider,
      Provider<StockRepository> stockRepositoryProvider) {
    // Keeps the same parameter order as the constructor; swapping two arguments with different
    // Provider types would not compile, but the order must still be kept in step.
    return new ProductCommandHandler_Factory(sessionStoreProvider, authRepositoryProvider, appPrefsProvider, sellerRepositoryProvider, cartLoyaltyBalanceProvider, resourceManagerProvider, reviewListSourceProvider, productItemMapperProvider, notificationRepositoryProvider, cartAddUseCaseProvider, productRequestUseCaseProvider, oneHourValidatorProvider, navigatorProvider, viewedFeedProductsRepositoryProvider, analyticsTrackerProvider, productFlowStarterProvider, reservationStarterProvider, productRepositoryProvider, performanceTracesProvider, stockRepositoryProvider);
  }
}
