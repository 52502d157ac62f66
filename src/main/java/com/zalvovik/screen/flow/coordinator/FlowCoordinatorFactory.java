/*
 * Builds an InstantOrderFlow from seven providers covering the flow id, navigation, the instant
 * payment order, two address repositories, resources and payments. create only stores the
 * providers, and nothing is resolved until get or provideFlowCoordinator runs. Each such call asks
 * every provider again and constructs a separate InstantOrderFlow, so this factory shares no flow
 * between callers. The flow id it needs comes from a provider such as the FlowCaster or
 * KlarnaFlowHelper factories.
 */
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

public final class FlowCoordinatorFactory implements Factory {
  private final Provider<FlowId> flowIdProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the InstantPaymentOrder handed to the flow as its third argument.
   */
  private final Provider<InstantPaymentOrder> createInstantOrderUseCaseProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * Holds the AddressRepository2 provider, passed fifth, right after the AddressRepository.
   */
  private final Provider<AddressRepository2> instantPaymentRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public FlowCoordinatorFactory(Provider<FlowId> flowIdProvider, Provider<Navigator> navigatorProvider, Provider<InstantPaymentOrder> createInstantOrderUseCaseProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<AddressRepository2> instantPaymentRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<PaymentRepository> paymentRepositoryProvider) {
    this.flowIdProvider = flowIdProvider;
    this.navigatorProvider = navigatorProvider;
    this.createInstantOrderUseCaseProvider = createInstantOrderUseCaseProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.instantPaymentRepositoryProvider = instantPaymentRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideFlowCoordinator();
  }

  /**
   * Providers are queried in constructor order, flow id first and payment repository last, so a
   * provider that depends on an earlier one sees it already resolved within this call.
   */
  public InstantOrderFlow provideFlowCoordinator() {
    return new InstantOrderFlow(flowIdProvider.get(), navigatorProvider.get(), createInstantOrderUseCaseProvider.get(), addressRepositoryProvider.get(), instantPaymentRepositoryProvider.get(), resourceManagerProvider.get(), paymentRepositoryProvider.get());
  }

  public static FlowCoordinatorFactory create(Provider<FlowId> flowIdProvider, Provider<Navigator> navigatorProvider, Provider<InstantPaymentOrder> createInstantOrderUseCaseProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<AddressRepository2> instantPaymentRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<PaymentRepository> paymentRepositoryProvider) {
    return new FlowCoordinatorFactory(flowIdProvider, navigatorProvider, createInstantOrderUseCaseProvider, addressRepositoryProvider, instantPaymentRepositoryProvider, resourceManagerProvider, paymentRepositoryProvider);
  }
}
