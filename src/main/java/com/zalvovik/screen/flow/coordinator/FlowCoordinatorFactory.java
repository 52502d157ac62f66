package com.zalvovik.screen.flow.coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.domain.payment.InstantPaymentOrder;
import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.AddressRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowId;

/**
 * Builds a new InstantOrderFlow on every get(); nothing in this class caches it.
 */
public final class FlowCoordinatorFactory implements Factory {
  private final Provider<FlowId> flowIdProvider;

  /**
   * Go by the types, not the field names: screenRouterProvider supplies the Navigator,
   * navigatorProvider the ResourceManager, configRepositoryProvider the InstantPaymentOrder,
   * paymentRepositoryProvider the AddressRepository, sessionRepositoryProvider the
   * AddressRepository2 and userRepositoryProvider the PaymentRepository.
   */
  private final Provider<Navigator> screenRouterProvider;

  private final Provider<InstantPaymentOrder> configRepositoryProvider;

  private final Provider<AddressRepository> paymentRepositoryProvider;

  private final Provider<AddressRepository2> sessionRepositoryProvider;

  private final Provider<ResourceManager> navigatorProvider;

  private final Provider<PaymentRepository> userRepositoryProvider;

  public FlowCoordinatorFactory(Provider<FlowId> flowIdProvider, Provider<Navigator> screenRouterProvider, Provider<InstantPaymentOrder> configRepositoryProvider, Provider<AddressRepository> paymentRepositoryProvider, Provider<AddressRepository2> sessionRepositoryProvider, Provider<ResourceManager> navigatorProvider, Provider<PaymentRepository> userRepositoryProvider) {
    this.flowIdProvider = flowIdProvider;
    this.screenRouterProvider = screenRouterProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideFlowCoordinator();
  }

  public InstantOrderFlow provideFlowCoordinator() {
    // Arguments are positional and must keep the InstantOrderFlow constructor's order; each
    // provider's get() runs once per call.
    return new InstantOrderFlow(flowIdProvider.get(), screenRouterProvider.get(), configRepositoryProvider.get(), paymentRepositoryProvider.get(), sessionRepositoryProvider.get(), navigatorProvider.get(), userRepositoryProvider.get());
  }

  public static FlowCoordinatorFactory create(Provider<FlowId> flowIdProvider, Provider<Navigator> screenRouterProvider, Provider<InstantPaymentOrder> configRepositoryProvider, Provider<AddressRepository> paymentRepositoryProvider, Provider<AddressRepository2> sessionRepositoryProvider, Provider<ResourceManager> navigatorProvider, Provider<PaymentRepository> userRepositoryProvider) {
    return new FlowCoordinatorFactory(flowIdProvider, screenRouterProvider, configRepositoryProvider, paymentRepositoryProvider, sessionRepositoryProvider, navigatorProvider, userRepositoryProvider);
  }
}
