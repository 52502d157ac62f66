/*
 * Builds a KlarnaPaymentPresenter for Dagger by taking one instance from each of sixteen providers
 * and passing them, in a fixed order, to the presenter's constructor. The constructor only stores
 * the providers. None of them is called until get or createPresenter runs, and each of those calls
 * asks every provider again. Whether the presenter then receives fresh or shared objects depends
 * on how each provider is scoped, not on this class. The static create method does the same as the
 * constructor, so a component can build the factory through one uniform entry point.
 */
package com.zalvovik.screen.payment.klarna.presenter;

import dagger.internal.Factory;
import com.zalvovik.CheckoutStore;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.cart.CartSelectionUseCase;
import com.zalvovik.domain.cart.CreateOrderUseCase;
import com.zalvovik.domain.cart.KlarnaPaymentUseCase;
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.prompt.extraten.ExtraTenPrompts;
import javax.inject.Provider;

public final class KlarnaPresenterFactory implements Factory<KlarnaPaymentPresenter> {
  private final Provider<KlarnaView> view;

  /**
   * orderId and sourceId share the type Provider<String>, so the compiler cannot catch them being
   * swapped. Their positions in the constructor, in create and in createPresenter must all match
   * the presenter's parameter order.
   */
  private final Provider<String> orderId;

  private final Provider<String> sourceId;

  private final Provider<KlarnaPaymentUseCase> paymentUseCase;

  private final Provider<ExtraTenPrompts> extraTenPrompts;

  private final Provider<OneHourBannerUseCase> oneHourBanner;

  private final Provider<CreateOrderUseCase> createOrderUseCase;

  private final Provider<CartSelectionUseCase> cartSelection;

  private final Provider<AppPreferences> appPrefs;

  private final Provider<SessionStore> sessionStore;

  private final Provider<CheckoutStore> checkoutStore;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<ResourceManager> resourceManager;

  private final Provider<KlarnaFlow> flow;

  private final Provider<Navigator> navigator;

  /**
   * Only assigns the providers and calls none of them, so the factory can be built before any
   * dependency exists.
   */
  public KlarnaPresenterFactory(Provider<KlarnaView> view, Provider<String> orderId,
      Provider<String> sourceId, Provider<KlarnaPaymentUseCase> paymentUseCase,
      Provider<ExtraTenPrompts> extraTenPrompts, Provider<OneHourBannerUseCase> oneHourBanner,
      Provider<CreateOrderUseCase> createOrderUseCase, Provider<CartSelectionUseCase> cartSelection,
      Provider<AppPreferences> appPrefs, Provider<SessionStore> sessionStore,
      Provider<CheckoutStore> checkoutStore, Provider<AnalyticsTracker> analyticsTracker,
      Provider<CatalogRepository> catalogRepository, Provider<ResourceManager> resourceManager,
      Provider<KlarnaFlow> flow, Provider<Navigator> navigator) {
    this.view = view;
    this.orderId = orderId;
    this.sourceId = sourceId;
    this.paymentUseCase = paymentUseCase;
    this.extraTenPrompts = extraTenPrompts;
    this.oneHourBanner = oneHourBanner;
    this.createOrderUseCase = createOrderUseCase;
    this.cartSelection = cartSelection;
    this.appPrefs = appPrefs;
    this.sessionStore = sessionStore;
    this.checkoutStore = checkoutStore;
    this.analyticsTracker = analyticsTracker;
    this.catalogRepository = catalogRepository;
    this.resourceManager = resourceManager;
    this.flow = flow;
    this.navigator = navigator;
  }

  /**
   * Entry point of Dagger's Factory contract; it delegates so that a component and a direct caller
   * of createPresenter get identical behaviour.
   */
  @Override
  public KlarnaPaymentPresenter get() {
    return createPresenter();
  }

  /**
   * Calls get on the providers one by one in argument order. If any of them throws, for example a
   * module-backed provider rejecting a null value, the exception propagates and no presenter is
   * created.
   */
  public KlarnaPaymentPresenter createPresenter() {
    return new KlarnaPaymentPresenter(
        view.get(), 
        orderId.get(), 
        sourceId.get(), 
        paymentUseCase.get(), 
        extraTenPrompts.get(), 
        oneHourBanner.get(), 
        createOrderUseCase.get(), 
        cartSelection.get(), 
        appPrefs.get(), 
        sessionStore.get(), 
        checkoutStore.get(), 
        analyticsTracker.get(), 
        catalogRepository.get(), 
        resourceManager.get(), 
        flow.get(), 
        navigator.get());
  }

  /**
   * Arguments are forwarded in the same order the constructor declares them; reordering here
   * without reordering there would silently cross the two String providers.
   */
  public static KlarnaPresenterFactory create(Provider<KlarnaView> view,
      Provider<String> orderId, Provider<String> sourceId,
      Provider<KlarnaPaymentUseCase> paymentUseCase, Provider<ExtraTenPrompts> extraTenPrompts,
      Provider<OneHourBannerUseCase> oneHourBanner, Provider<CreateOrderUseCase> createOrderUseCase,
      Provider<CartSelectionUseCase> cartSelection, Provider<AppPreferences> appPrefs,
      Provider<SessionStore> sessionStore, Provider<CheckoutStore> checkoutStore,
      Provider<AnalyticsTracker> analyticsTracker, Provider<CatalogRepository> catalogRepository,
      Provider<ResourceManager> resourceManager, Provider<KlarnaFlow> flow,
      Provider<Navigator> navigator) {
    return new KlarnaPresenterFactory(view, orderId, sourceId, paymentUseCase, extraTenPrompts, oneHourBanner, createOrderUseCase, cartSelection, appPrefs, sessionStore, checkoutStore, analyticsTracker, catalogRepository, resourceManager, flow, navigator);
  }
}
