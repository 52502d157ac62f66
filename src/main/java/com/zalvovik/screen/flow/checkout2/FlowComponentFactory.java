/*
 * Builds a PaymentOrderCreator from nine dependencies, each held as a javax.inject Provider. The
 * constructor or the static create method only stores the providers. get() forwards to
 * createPresenter, which resolves every provider and passes the results straight to the
 * PaymentOrderCreator constructor. Resolution happens on each call, so each get() invokes all nine
 * providers again, and whether the pieces are shared depends on how each provider is scoped.
 */
package com.zalvovik.screen.flow.checkout2;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.CheckoutStore;
import com.zalvovik.domain.cart.CartAvailabilityUseCase;
import com.zalvovik.domain.cart.CreateOrderUseCase;
import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.BasketRepository;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory so that the object graph can ask this class for a
 * PaymentOrderCreator through get().
 */
public final class FlowComponentFactory implements Factory<PaymentOrderCreator> {
  /**
   * Each field keeps the provider rather than its value, so nothing is resolved until a
   * PaymentOrderCreator is requested.
   */
  private final Provider<FlowProvider> flowProvider;

  private final Provider<CartAvailabilityUseCase> cartAvailabilityUseCase;

  private final Provider<BasketRepository> basketRepository;

  private final Provider<PaymentRepository> paymentRepository;

  private final Provider<CheckoutStore> checkoutStore;

  private final Provider<AddressRepository> addressRepository;

  private final Provider<CreateOrderUseCase> createOrderUseCase;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<Navigator> navigator;

  /**
   * Entry point used through the Factory interface; it adds nothing and forwards to
   * createPresenter.
   */
  @Override
  public PaymentOrderCreator get() {
    return createPresenter();
  }

  public FlowComponentFactory(Provider<FlowProvider> flowProvider,
      Provider<CartAvailabilityUseCase> cartAvailabilityUseCase,
      Provider<BasketRepository> basketRepository, Provider<PaymentRepository> paymentRepository,
      Provider<CheckoutStore> checkoutStore, Provider<AddressRepository> addressRepository,
      Provider<CreateOrderUseCase> createOrderUseCase,
      Provider<AnalyticsTracker> analyticsTracker, Provider<Navigator> navigator) {
    this.flowProvider = flowProvider;
    this.cartAvailabilityUseCase = cartAvailabilityUseCase;
    this.basketRepository = basketRepository;
    this.paymentRepository = paymentRepository;
    this.checkoutStore = checkoutStore;
    this.addressRepository = addressRepository;
    this.createOrderUseCase = createOrderUseCase;
    this.analyticsTracker = analyticsTracker;
    this.navigator = navigator;
  }

  /**
   * Resolves the providers in field order and passes them by position, so this order must keep
   * matching the PaymentOrderCreator constructor. Two calls mean eighteen provider lookups, nine
   * per call.
   */
  public PaymentOrderCreator createPresenter() {
    return new PaymentOrderCreator(flowProvider.get(), cartAvailabilityUseCase.get(), basketRepository.get(), paymentRepository.get(), checkoutStore.get(), addressRepository.get(), createOrderUseCase.get(), analyticsTracker.get(), navigator.get());
  }

  /**
   * Static counterpart of the constructor with the same nine providers in the same order. It
   * checks nothing, so a null provider fails only later, with a NullPointerException when
   * createPresenter calls get() on it.
   */
  public static FlowComponentFactory create(Provider<FlowProvider> flowProvider,
      Provider<CartAvailabilityUseCase> cartAvailabilityUseCase,
      Provider<BasketRepository> basketRepository, Provider<PaymentRepository> paymentRepository,
      Provider<CheckoutStore> checkoutStore, Provider<AddressRepository> addressRepository,
      Provider<CreateOrderUseCase> createOrderUseCase,
      Provider<AnalyticsTracker> analyticsTracker, Provider<Navigator> navigator) {
    return new FlowComponentFactory(flowProvider, cartAvailabilityUseCase, basketRepository, paymentRepository, checkoutStore, addressRepository, createOrderUseCase, analyticsTracker, navigator);
  }
}
