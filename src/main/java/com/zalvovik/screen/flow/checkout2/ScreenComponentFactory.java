/*
 * Builds a CheckoutFlowPresenter from nine providers, among them a FlowId, a Navigator, basket,
 * payment and address repositories, a ResourceManager and two cart use cases. Construction,
 * directly or through create, only stores the providers. get() delegates to createPresenter, which
 * resolves all of them and passes them by position to the presenter's constructor. Because nothing
 * is cached here, every get() call resolves each provider again and yields a presenter built from
 * whatever those providers return at that moment.
 */
package com.zalvovik.screen.flow.checkout2;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.cart.CartAvailabilityUseCase;
import com.zalvovik.domain.cart.CreateOrderUseCase;
import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.BasketRepository;
import com.zalvovik.domain.repository.PaymentRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowId;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's Factory contract: the graph calls get() whenever a CheckoutFlowPresenter is needed.
 */
public final class ScreenComponentFactory implements Factory<CheckoutFlowPresenter> {
  /**
   * Providers are stored unresolved, which lets this factory be created before any of its
   * dependencies exist.
   */
  private final Provider<FlowId> flowId;

  private final Provider<Navigator> navigator;

  private final Provider<BasketRepository> basketRepository;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<CartAvailabilityUseCase> cartAvailabilityUseCase;

  private final Provider<PaymentRepository> paymentRepository;

  private final Provider<AddressRepository> addressRepository;

  private final Provider<ResourceManager> resourceManager;

  private final Provider<CreateOrderUseCase> createOrderUseCase;

  /**
   * Forwards to createPresenter so that the Factory interface and direct callers take the same
   * path.
   */
  @Override
  public CheckoutFlowPresenter get() {
    return createPresenter();
  }

  public ScreenComponentFactory(Provider<FlowId> flowId, Provider<Navigator> navigator,
      Provider<BasketRepository> basketRepository,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<CartAvailabilityUseCase> cartAvailabilityUseCase,
      Provider<PaymentRepository> paymentRepository,
      Provider<AddressRepository> addressRepository,
      Provider<ResourceManager> resourceManager,
      Provider<CreateOrderUseCase> createOrderUseCase) {
    this.flowId = flowId;
    this.navigator = navigator;
    this.basketRepository = basketRepository;
    this.analyticsTracker = analyticsTracker;
    this.cartAvailabilityUseCase = cartAvailabilityUseCase;
    this.paymentRepository = paymentRepository;
    this.addressRepository = addressRepository;
    this.resourceManager = resourceManager;
    this.createOrderUseCase = createOrderUseCase;
  }

  /**
   * The arguments follow the field order (flowId, navigator, basketRepository and so on) and must
   * match the CheckoutFlowPresenter constructor. One call makes nine provider lookups.
   */
  public CheckoutFlowPresenter createPresenter() {
    return new CheckoutFlowPresenter(flowId.get(), navigator.get(), basketRepository.get(), analyticsTracker.get(), cartAvailabilityUseCase.get(), paymentRepository.get(), addressRepository.get(), resourceManager.get(), createOrderUseCase.get());
  }

  /**
   * Static entry taking the nine providers in constructor order. It stores them without checking
   * for null, so a missing provider shows up only when createPresenter runs.
   */
  public static ScreenComponentFactory create(Provider<FlowId> flowId,
      Provider<Navigator> navigator, Provider<BasketRepository> basketRepository,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<CartAvailabilityUseCase> cartAvailabilityUseCase,
      Provider<PaymentRepository> paymentRepository,
      Provider<AddressRepository> addressRepository,
      Provider<ResourceManager> resourceManager,
      Provider<CreateOrderUseCase> createOrderUseCase) {
    return new ScreenComponentFactory(flowId, navigator, basketRepository, analyticsTracker, cartAvailabilityUseCase, paymentRepository, addressRepository, resourceManager, createOrderUseCase);
  }
}
