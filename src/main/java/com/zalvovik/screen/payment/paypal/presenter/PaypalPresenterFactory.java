/*
 * Builds a PaypalPresenter for Dagger by taking one instance from each of eleven providers and
 * passing them, in a fixed order, to the presenter's constructor. The providers are stored unused
 * until get or createPresenter is called, and each call queries all of them again. The static
 * create method mirrors the constructor for use by a component.
 */
package com.zalvovik.screen.payment.paypal.presenter;

import dagger.internal.Factory;
import com.zalvovik.CheckoutStore;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.cart.CartSelectionUseCase;
import com.zalvovik.domain.cart.KlarnaPaymentUseCase;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.payment.paypal.view.PaypalPaymentView;
import javax.inject.Provider;

public final class PaypalPresenterFactory implements Factory<PaypalPresenter> {
  private final Provider<PaypalPaymentView> view;

  /**
   * This is the only String provider here, so there is no ambiguity between string arguments, but
   * its position must still match the presenter's second parameter.
   */
  private final Provider<String> orderId;

  private final Provider<PaypalFlow> flow;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<CartSelectionUseCase> cartSelection;

  private final Provider<KlarnaPaymentUseCase> paymentUseCase;

  private final Provider<CheckoutStore> checkoutStore;

  private final Provider<AppPreferences> appPrefs;

  private final Provider<SessionStore> sessionStore;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<ResourceManager> resourceManager;

  /**
   * Only stores the providers; no dependency is resolved while the factory is being constructed.
   */
  public PaypalPresenterFactory(Provider<PaypalPaymentView> view, Provider<String> orderId,
      Provider<PaypalFlow> flow, Provider<AnalyticsTracker> analyticsTracker,
      Provider<CartSelectionUseCase> cartSelection, Provider<KlarnaPaymentUseCase> paymentUseCase,
      Provider<CheckoutStore> checkoutStore, Provider<AppPreferences> appPrefs,
      Provider<SessionStore> sessionStore, Provider<CatalogRepository> catalogRepository,
      Provider<ResourceManager> resourceManager) {
    this.view = view;
    this.orderId = orderId;
    this.flow = flow;
    this.analyticsTracker = analyticsTracker;
    this.cartSelection = cartSelection;
    this.paymentUseCase = paymentUseCase;
    this.checkoutStore = checkoutStore;
    this.appPrefs = appPrefs;
    this.sessionStore = sessionStore;
    this.catalogRepository = catalogRepository;
    this.resourceManager = resourceManager;
  }

  @Override
  public PaypalPresenter get() {
    return createPresenter();
  }

  /**
   * Resolves the providers in declaration order. An exception from any of them, such as a null
   * rejected by a module-backed provider, propagates and prevents the presenter from being built.
   */
  public PaypalPresenter createPresenter() {
    return new PaypalPresenter(
        view.get(), 
        orderId.get(), 
        flow.get(), 
        analyticsTracker.get(), 
        cartSelection.get(), 
        paymentUseCase.get(), 
        checkoutStore.get(), 
        appPrefs.get(), 
        sessionStore.get(), 
        catalogRepository.get(), 
        resourceManager.get());
  }

  /**
   * Forwards all eleven providers unchanged and in constructor order.
   */
  public static PaypalPresenterFactory create(Provider<PaypalPaymentView> view,
      Provider<String> orderId, Provider<PaypalFlow> flow,
      Provider<AnalyticsTracker> analyticsTracker, Provider<CartSelectionUseCase> cartSelection,
      Provider<KlarnaPaymentUseCase> paymentUseCase, Provider<CheckoutStore> checkoutStore,
      Provider<AppPreferences> appPrefs, Provider<SessionStore> sessionStore,
      Provider<CatalogRepository> catalogRepository, Provider<ResourceManager> resourceManager) {
    return new PaypalPresenterFactory(view, orderId, flow, analyticsTracker, cartSelection, paymentUseCase, checkoutStore, appPrefs, sessionStore, catalogRepository, resourceManager);
  }
}
