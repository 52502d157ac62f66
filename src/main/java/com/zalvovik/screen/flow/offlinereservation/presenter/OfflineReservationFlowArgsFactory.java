/*
 * Builds an OfflineReservationFlow.ReservationStarter from six providers: a Navigator, a
 * BasketRepository2, a PaymentRepository, a ProductRepository, an AuthRepository and a
 * FlowProvider. Construction, directly or through create, only stores them. get() forwards to
 * createArgs, which resolves all six and passes them by position to the ReservationStarter
 * constructor. Nothing is cached, so each get() resolves the six providers again.
 */
package com.zalvovik.screen.flow.offlinereservation.presenter;

import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.BasketRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's Factory contract for the nested ReservationStarter type of OfflineReservationFlow.
 */
public final class OfflineReservationFlowArgsFactory implements Factory<OfflineReservationFlow.ReservationStarter> {
  private final Provider<Navigator> navigator;

  private final Provider<BasketRepository2> basketRepository2;

  private final Provider<PaymentRepository> paymentRepository;

  /**
   * Holds a ProductRepository provider; its value goes in as the fourth argument of
   * ReservationStarter.
   */
  private final Provider<ProductRepository> storeRepository;

  /**
   * Holds an AuthRepository provider, passed as the fifth argument.
   */
  private final Provider<AuthRepository> userRepository;

  private final Provider<FlowProvider> flowInitializer;

  @Override
  public OfflineReservationFlow.ReservationStarter get() {
    return createArgs();
  }

  public OfflineReservationFlowArgsFactory(Provider<Navigator> navigator,
      Provider<BasketRepository2> basketRepository2,
      Provider<PaymentRepository> paymentRepository,
      Provider<ProductRepository> storeRepository, Provider<AuthRepository> userRepository,
      Provider<FlowProvider> flowInitializer) {
    this.navigator = navigator;
    this.basketRepository2 = basketRepository2;
    this.paymentRepository = paymentRepository;
    this.storeRepository = storeRepository;
    this.userRepository = userRepository;
    this.flowInitializer = flowInitializer;
  }

  /**
   * The argument order follows the field order and must keep matching the ReservationStarter
   * constructor. A null provider surfaces here as a NullPointerException, not when the factory is
   * built.
   */
  public OfflineReservationFlow.ReservationStarter createArgs() {
    return new OfflineReservationFlow.ReservationStarter(navigator.get(), basketRepository2.get(), paymentRepository.get(), storeRepository.get(), userRepository.get(), flowInitializer.get());
  }

  /**
   * Static entry taking the six providers in constructor order and wrapping them without resolving
   * any.
   */
  public static OfflineReservationFlowArgsFactory create(Provider<Navigator> navigator,
      Provider<BasketRepository2> basketRepository2,
      Provider<PaymentRepository> paymentRepository,
      Provider<ProductRepository> storeRepository, Provider<AuthRepository> userRepository,
      Provider<FlowProvider> flowInitializer) {
    return new OfflineReservationFlowArgsFactory(navigator, basketRepository2, paymentRepository, storeRepository, userRepository, flowInitializer);
  }
}
