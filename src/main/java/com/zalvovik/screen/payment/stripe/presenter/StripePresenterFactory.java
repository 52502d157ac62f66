/*
 * Dagger factory that builds a new StripePaymentPresenter on every call from twelve injected
 * providers. Among them are the view, a String, several use cases, analytics, stores, resources
 * and a weakly held drawer view. Only the providers are stored, so each provide() queries all
 * twelve again and the presenter receives whatever each returns at that moment. get() is the
 * untyped Factory entry and delegates to provide(), and create() is a static shortcut for the
 * constructor. The field names do not match the types they carry, so use the declared types when
 * wiring.
 */
package com.zalvovik.screen.payment.stripe.presenter;

import com.zalvovik.CheckoutStore;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.OrderPaymentService;
import com.zalvovik.domain.cart.CartSelectionUseCase;
import com.zalvovik.domain.cart.KlarnaPaymentUseCase;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.loading.MessageRotator;
import com.zalvovik.screen.main.main.presenter.DrawerView;
import com.zalvovik.screen.payment.stripe.view.StripePaymentView;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

public final class StripePresenterFactory implements Factory {
  private final javax.inject.Provider<StripePaymentView> viewProvider;
  /**
   * The single String dependency; the presenter constructor identifies it only by its second
   * position.
   */
  private final javax.inject.Provider<String> keyProvider;
  private final javax.inject.Provider<OrderPaymentService> paymentConfig;
  private final javax.inject.Provider<CartSelectionUseCase> billingService;
  private final javax.inject.Provider<KlarnaPaymentUseCase> domainService;
  private final javax.inject.Provider<PaymentFlow> configProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
  private final javax.inject.Provider<CheckoutStore> appProvider;
  private final javax.inject.Provider<MessageRotator> resourceProvider;
  private final javax.inject.Provider<ResourceManager> coreProvider;
  private final javax.inject.Provider<SessionStore> errorPolicy;
  /**
   * The drawer view is held through a WeakReference, so the presenter alone does not keep it
   * reachable.
   */
  private final javax.inject.Provider<WeakReference<DrawerView>> mainRefProvider;

  public StripePresenterFactory(javax.inject.Provider<StripePaymentView> viewProvider,
      javax.inject.Provider<String> keyProvider, javax.inject.Provider<OrderPaymentService> paymentConfig,
      javax.inject.Provider<CartSelectionUseCase> billingService,
      javax.inject.Provider<KlarnaPaymentUseCase> domainService,
      javax.inject.Provider<PaymentFlow> configProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<CheckoutStore> appProvider, javax.inject.Provider<MessageRotator> resourceProvider,
      javax.inject.Provider<ResourceManager> coreProvider, javax.inject.Provider<SessionStore> errorPolicy,
      javax.inject.Provider<WeakReference<DrawerView>> mainRefProvider) {
    this.viewProvider = viewProvider;
    this.keyProvider = keyProvider;
    this.paymentConfig = paymentConfig;
    this.billingService = billingService;
    this.domainService = domainService;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.appProvider = appProvider;
    this.resourceProvider = resourceProvider;
    this.coreProvider = coreProvider;
    this.errorPolicy = errorPolicy;
    this.mainRefProvider = mainRefProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StripePaymentPresenter provide() {
    // Arguments are fetched in constructor order. An exception from any provider stops
    // construction before a presenter exists. Each call fetches fresh values, so two presenters
    // can differ if an unscoped provider returns new objects.
    return new StripePaymentPresenter(viewProvider.get(), keyProvider.get(), paymentConfig.get(), billingService.get(), domainService.get(), configProvider.get(), analyticsProvider.get(), appProvider.get(), resourceProvider.get(), coreProvider.get(), errorPolicy.get(), mainRefProvider.get());
  }

  public static StripePresenterFactory create(javax.inject.Provider<StripePaymentView> viewProvider,
      javax.inject.Provider<String> keyProvider, javax.inject.Provider<OrderPaymentService> paymentConfig,
      javax.inject.Provider<CartSelectionUseCase> billingService,
      javax.inject.Provider<KlarnaPaymentUseCase> domainService,
      javax.inject.Provider<PaymentFlow> configProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<CheckoutStore> appProvider, javax.inject.Provider<MessageRotator> resourceProvider,
      javax.inject.Provider<ResourceManager> coreProvider, javax.inject.Provider<SessionStore> errorPolicy,
      javax.inject.Provider<WeakReference<DrawerView>> mainRefProvider) {
    // Providers are stored as given, with no null checks; a null provider surfaces only when
    // provide() calls it.
    return new StripePresenterFactory(viewProvider, keyProvider, paymentConfig, billingService, domainService, configProvider, analyticsProvider, appProvider, resourceProvider, coreProvider, errorPolicy, mainRefProvider);
  }
}
