/*
 * Builds a CartPresenter from thirty-three injected providers, for use wherever a dagger Factory
 * is expected. The constructor and the static create only store the providers, and nothing is
 * resolved until get or createPresenter runs. Each createPresenter call asks every provider once,
 * in the order of the CartPresenter constructor's parameters, unboxes the two Boolean flags and
 * hands all the values to a new presenter. Because the factory keeps providers rather than values,
 * how each provider is bound decides whether two presenters share a dependency.
 */
package com.zalvovik.screen.cart.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.CheckoutStore;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.domain.repository.BasketRepository;
import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.address.GetAddressesUseCase;
import com.zalvovik.domain.address.GetAddressesWithSyncUseCase;
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase;
import com.zalvovik.domain.cart.ApplyPromocodeUseCase;
import com.zalvovik.domain.cart.BasketDeleter;
import com.zalvovik.domain.cart.CartClearer;
import com.zalvovik.domain.cart.CartItemRemover;
import com.zalvovik.domain.cart.CartItemWishlistUseCase;
import com.zalvovik.domain.cart.CartItemsStreamUseCase;
import com.zalvovik.domain.cart.CartItemsUseCase;
import com.zalvovik.domain.cart.PromocodeCartLoader;
import com.zalvovik.domain.cart.UpdateCartItemUseCase;
import com.zalvovik.domain.factories.scheduling.WheelTimer;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.screen.core.cart.item.CartItemUiMapper;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.cart.view.CartView;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.flow.checkout2.PaymentOrderCreator;
import com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl;
import com.zalvovik.screen.prompt.extraten.ExtraTenPrompts;

/**
 * Implements the raw Factory type, so get is typed as Object; code that needs the concrete type
 * can call createPresenter instead. Instances hold no state beyond the final provider fields and
 * can be asked for presenters any number of times.
 */
public final class CartPresenterFactory implements Factory {
  /**
   * Supplies the first constructor argument. Its get runs once per createPresenter call, so a
   * provider bound without a scope can give each presenter its own view.
   */
  private final Provider<CartView> cartViewProvider;

  /**
   * Like every field here, this holds a Provider rather than the value, so the PaymentOrderCreator
   * is looked up again on each createPresenter call.
   */
  private final Provider<PaymentOrderCreator> paymentOrderCreatorProvider;

  /**
   * The provided type is nested in KlarnaFlowImpl, which is why only the outer class is imported.
   */
  private final Provider<KlarnaFlowImpl.CreateOrderPresenterFactory> createOrderPresenterFactoryProvider;

  private final Provider<CartItemsUseCase> cartItemsUseCaseProvider;

  private final Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider;

  private final Provider<CartItemWishlistUseCase> cartItemWishlistUseCaseProvider;

  private final Provider<BasketDeleter> basketDeleterProvider;

  private final Provider<CartItemsStreamUseCase> cartItemsStreamUseCaseProvider;

  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<CartItemRemover> cartItemRemoverProvider;

  private final Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider;

  private final Provider<CheckoutStore> checkoutStoreProvider;

  private final Provider<PromocodeCartLoader> promocodeCartLoaderProvider;

  private final Provider<AppPreferences2> appPreferences2Provider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ExtraTenPrompts> extraTenPromptsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<OneHourBannerUseCase> oneHourBannerUseCaseProvider;

  private final Provider<CartClearer> cartClearerProvider;

  private final Provider<SettingsRepository2> settingsRepository2Provider;

  /**
   * This field and the next carry two distinct address use-case types, which go into adjacent
   * constructor positions.
   */
  private final Provider<GetAddressesUseCase> getAddressesUseCaseProvider;

  private final Provider<GetAddressesWithSyncUseCase> getAddressesWithSyncUseCaseProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CartItemUiMapper> cartItemUiMapperProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<WheelTimer> wheelTimerProvider;

  private final Provider<PerformanceTraces> performanceTracesProvider;

  /**
   * Boxed flag that createPresenter unboxes, so a provider that returns null makes that call throw
   * NullPointerException before the presenter is constructed.
   */
  private final Provider<Boolean> forPointsProvider;

  /**
   * Has the same Provider<Boolean> type as the field above, so the compiler cannot catch the two
   * being swapped in the constructor or in create. Only their position keeps the for-points and
   * in-store-mode values apart.
   */
  private final Provider<Boolean> inStoreModeProvider;

  /**
   * The last constructor argument, and the last one resolved, since Java evaluates arguments from
   * left to right.
   */
  private final Provider<ProgramBuilder> programBuilderProvider;

  /**
   * Stores the providers without calling any of them, so building the factory never creates a
   * dependency. A null provider is not rejected here; it fails only later, when createPresenter
   * calls get on it.
   */
  public CartPresenterFactory(Provider<CartView> cartViewProvider,
      Provider<PaymentOrderCreator> paymentOrderCreatorProvider,
      Provider<KlarnaFlowImpl.CreateOrderPresenterFactory> createOrderPresenterFactoryProvider,
      Provider<CartItemsUseCase> cartItemsUseCaseProvider,
      Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider,
      Provider<CartItemWishlistUseCase> cartItemWishlistUseCaseProvider,
      Provider<BasketDeleter> basketDeleterProvider,
      Provider<CartItemsStreamUseCase> cartItemsStreamUseCaseProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CartItemRemover> cartItemRemoverProvider,
      Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider,
      Provider<CheckoutStore> checkoutStoreProvider,
      Provider<PromocodeCartLoader> promocodeCartLoaderProvider,
      Provider<AppPreferences2> appPreferences2Provider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExtraTenPrompts> extraTenPromptsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<OneHourBannerUseCase> oneHourBannerUseCaseProvider,
      Provider<CartClearer> cartClearerProvider,
      Provider<SettingsRepository2> settingsRepository2Provider,
      Provider<GetAddressesUseCase> getAddressesUseCaseProvider,
      Provider<GetAddressesWithSyncUseCase> getAddressesWithSyncUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CartItemUiMapper> cartItemUiMapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<WheelTimer> wheelTimerProvider,
      Provider<PerformanceTraces> performanceTracesProvider,
      Provider<Boolean> forPointsProvider, Provider<Boolean> inStoreModeProvider,
      Provider<ProgramBuilder> programBuilderProvider) {
    // Plain field copies; their order does not matter, unlike the argument order in
    // createPresenter.
    this.cartViewProvider = cartViewProvider;
    this.paymentOrderCreatorProvider = paymentOrderCreatorProvider;
    this.createOrderPresenterFactoryProvider = createOrderPresenterFactoryProvider;
    this.cartItemsUseCaseProvider = cartItemsUseCaseProvider;
    this.applyPromocodeUseCaseProvider = applyPromocodeUseCaseProvider;
    this.cartItemWishlistUseCaseProvider = cartItemWishlistUseCaseProvider;
    this.basketDeleterProvider = basketDeleterProvider;
    this.cartItemsStreamUseCaseProvider = cartItemsStreamUseCaseProvider;
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.cartItemRemoverProvider = cartItemRemoverProvider;
    this.updateCartItemUseCaseProvider = updateCartItemUseCaseProvider;
    this.checkoutStoreProvider = checkoutStoreProvider;
    this.promocodeCartLoaderProvider = promocodeCartLoaderProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.extraTenPromptsProvider = extraTenPromptsProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.oneHourBannerUseCaseProvider = oneHourBannerUseCaseProvider;
    this.cartClearerProvider = cartClearerProvider;
    this.settingsRepository2Provider = settingsRepository2Provider;
    this.getAddressesUseCaseProvider = getAddressesUseCaseProvider;
    this.getAddressesWithSyncUseCaseProvider = getAddressesWithSyncUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.cartItemUiMapperProvider = cartItemUiMapperProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.wheelTimerProvider = wheelTimerProvider;
    this.performanceTracesProvider = performanceTracesProvider;
    // Each Boolean field must receive the parameter of the same name, because nothing else tells
    // the two flags apart.
    this.forPointsProvider = forPointsProvider;
    this.inStoreModeProvider = inStoreModeProvider;
    this.programBuilderProvider = programBuilderProvider;
  }

  /**
   * Delegates to createPresenter, so each get yields a newly constructed CartPresenter and nothing
   * is cached between calls.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Asks every provider exactly once per call, left to right. For example, two calls to get invoke
   * each of the thirty-three providers twice and return two separate presenters. If the sixth
   * provider throws, the first five have already been called and no presenter is built.
   */
  public CartPresenter createPresenter() {
    // booleanValue turns the two Provider<Boolean> results into primitive boolean values; a null
    // result from either throws NullPointerException at that point.
    return new CartPresenter(cartViewProvider.get(), paymentOrderCreatorProvider.get(), createOrderPresenterFactoryProvider.get(), cartItemsUseCaseProvider.get(), applyPromocodeUseCaseProvider.get(), cartItemWishlistUseCaseProvider.get(), basketDeleterProvider.get(), cartItemsStreamUseCaseProvider.get(), sellerRepositoryProvider.get(), cartItemRemoverProvider.get(), updateCartItemUseCaseProvider.get(), checkoutStoreProvider.get(), promocodeCartLoaderProvider.get(), appPreferences2Provider.get(), resourceManagerProvider.get(), extraTenPromptsProvider.get(), navigatorProvider.get(), analyticsTrackerProvider.get(), basketRepositoryProvider.get(), oneHourBannerUseCaseProvider.get(), cartClearerProvider.get(), settingsRepository2Provider.get(), getAddressesUseCaseProvider.get(), getAddressesWithSyncUseCaseProvider.get(), paymentRepositoryProvider.get(), cartRepositoryProvider.get(), cartItemUiMapperProvider.get(), catalogRepositoryProvider.get(), wheelTimerProvider.get(), performanceTracesProvider.get(), forPointsProvider.get().booleanValue(), inStoreModeProvider.get().booleanValue(), programBuilderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same thirty-three providers in the same
   * order; it adds no checks and no caching.
   */
  public static CartPresenterFactory create(Provider<CartView> cartViewProvider,
      Provider<PaymentOrderCreator> paymentOrderCreatorProvider,
      Provider<KlarnaFlowImpl.CreateOrderPresenterFactory> createOrderPresenterFactoryProvider,
      Provider<CartItemsUseCase> cartItemsUseCaseProvider,
      Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider,
      Provider<CartItemWishlistUseCase> cartItemWishlistUseCaseProvider,
      Provider<BasketDeleter> basketDeleterProvider,
      Provider<CartItemsStreamUseCase> cartItemsStreamUseCaseProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CartItemRemover> cartItemRemoverProvider,
      Provider<UpdateCartItemUseCase> updateCartItemUseCaseProvider,
      Provider<CheckoutStore> checkoutStoreProvider,
      Provider<PromocodeCartLoader> promocodeCartLoaderProvider,
      Provider<AppPreferences2> appPreferences2Provider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExtraTenPrompts> extraTenPromptsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<OneHourBannerUseCase> oneHourBannerUseCaseProvider,
      Provider<CartClearer> cartClearerProvider,
      Provider<SettingsRepository2> settingsRepository2Provider,
      Provider<GetAddressesUseCase> getAddressesUseCaseProvider,
      Provider<GetAddressesWithSyncUseCase> getAddressesWithSyncUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CartItemUiMapper> cartItemUiMapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<WheelTimer> wheelTimerProvider,
      Provider<PerformanceTraces> performanceTracesProvider,
      Provider<Boolean> forPointsProvider, Provider<Boolean> inStoreModeProvider,
      Provider<ProgramBuilder> programBuilderProvider) {
    // Forwards the parameters by position. Every other provider type differs, so reordering those
    // would fail to compile, but swapping forPointsProvider and inStoreModeProvider would still
    // compile.
    return new CartPresenterFactory(cartViewProvider, paymentOrderCreatorProvider, createOrderPresenterFactoryProvider, cartItemsUseCaseProvider, applyPromocodeUseCaseProvider, cartItemWishlistUseCaseProvider, basketDeleterProvider, cartItemsStreamUseCaseProvider, sellerRepositoryProvider, cartItemRemoverProvider, updateCartItemUseCaseProvider, checkoutStoreProvider, promocodeCartLoaderProvider, appPreferences2Provider, resourceManagerProvider, extraTenPromptsProvider, navigatorProvider, analyticsTrackerProvider, basketRepositoryProvider, oneHourBannerUseCaseProvider, cartClearerProvider, settingsRepository2Provider, getAddressesUseCaseProvider, getAddressesWithSyncUseCaseProvider, paymentRepositoryProvider, cartRepositoryProvider, cartItemUiMapperProvider, catalogRepositoryProvider, wheelTimerProvider, performanceTracesProvider, forPointsProvider, inStoreModeProvider, programBuilderProvider);
  }
}
