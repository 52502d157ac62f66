package com.zalvovik.screen.flow.coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.AddressRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowProvider;

/**
 * Creates a fresh InstantOrderFlow.ProductFlowStarter on each get(); it takes a FlowProvider
 * rather than a FlowId.
 */
public final class DependenciesFactory implements Factory {
  private final Provider<FlowProvider> flowProvider;

  /**
   * Go by the types, not the names: sessionRepositoryProvider supplies AddressRepository2,
   * paymentRepositoryProvider AddressRepository, userRepositoryProvider PaymentRepository.
   */
  private final Provider<AddressRepository2> sessionRepositoryProvider;

  private final Provider<AddressRepository> paymentRepositoryProvider;

  private final Provider<PaymentRepository> userRepositoryProvider;

  private final Provider<Navigator> screenRouterProvider;

  public DependenciesFactory(Provider<FlowProvider> flowProvider, Provider<AddressRepository2> sessionRepositoryProvider, Provider<AddressRepository> paymentRepositoryProvider, Provider<PaymentRepository> userRepositoryProvider, Provider<Navigator> screenRouterProvider) {
    this.flowProvider = flowProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.screenRouterProvider = screenRouterProvider;
  }

  @Override
  public Object get() {
    return provideDependencies();
  }

  public InstantOrderFlow.ProductFlowStarter provideDependencies() {
    // Positional order must match the ProductFlowStarter constructor, which differs from
    // InstantOrderFlow's.
    return new InstantOrderFlow.ProductFlowStarter(flowProvider.get(), sessionRepositoryProvider.get(), paymentRepositoryProvider.get(), userRepositoryProvider.get(), screenRouterProvider.get());
  }

  public static DependenciesFactory create(Provider<FlowProvider> flowProvider, Provider<AddressRepository2> sessionRepositoryProvider, Provider<AddressRepository> paymentRepositoryProvider, Provider<PaymentRepository> userRepositoryProvider, Provider<Navigator> screenRouterProvider) {
    return new DependenciesFactory(flowProvider, sessionRepositoryProvider, paymentRepositoryProvider, userRepositoryProvider, screenRouterProvider);
  }
}
