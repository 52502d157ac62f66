/*
 * Builds an InstantOrderFlow.ProductFlowStarter from five providers: a FlowProvider, an
 * AddressRepository2, an AddressRepository, a PaymentRepository and a Navigator. create only
 * stores the providers, and nothing is resolved until get or provideDependencies runs. Each such
 * call asks every provider for its value and constructs a separate starter, so this factory keeps
 * no instance of its own.
 */
package com.zalvovik.screen.flow.coordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.AddressRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowProvider;

public final class DependenciesFactory implements Factory {
  private final Provider<FlowProvider> flowProvider;

  /**
   * Supplies the AddressRepository2 that goes in as the starter's second argument, ahead of the
   * plain AddressRepository.
   */
  private final Provider<AddressRepository2> instantPaymentRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public DependenciesFactory(Provider<FlowProvider> flowProvider, Provider<AddressRepository2> instantPaymentRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<Navigator> navigatorProvider) {
    this.flowProvider = flowProvider;
    this.instantPaymentRepositoryProvider = instantPaymentRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    // get returns Object, so callers that need the typed starter use provideDependencies directly.
    return provideDependencies();
  }

  /**
   * The values are fetched in argument order, flow provider first and navigator last, and the
   * starter expects exactly this position for each.
   */
  public InstantOrderFlow.ProductFlowStarter provideDependencies() {
    return new InstantOrderFlow.ProductFlowStarter(flowProvider.get(), instantPaymentRepositoryProvider.get(), addressRepositoryProvider.get(), paymentRepositoryProvider.get(), navigatorProvider.get());
  }

  public static DependenciesFactory create(Provider<FlowProvider> flowProvider, Provider<AddressRepository2> instantPaymentRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<Navigator> navigatorProvider) {
    return new DependenciesFactory(flowProvider, instantPaymentRepositoryProvider, addressRepositoryProvider, paymentRepositoryProvider, navigatorProvider);
  }
}
