/*
 * Builds an OfflineReservationFlow from six providers: a FlowId, a ProductRepository, a Navigator,
 * a ResourceManager, a BasketRepository2 and a CreateReservation. Construction, directly or
 * through create, only stores them. get() forwards to createFlow, which resolves each provider and
 * passes the values by position to the OfflineReservationFlow constructor. Each get() repeats all
 * six lookups, so whether callers share one flow depends on the scoping applied around this
 * factory.
 */
package com.zalvovik.screen.flow.offlinereservation.presenter;

import com.zalvovik.domain.factories.repository.CreateReservation;
import com.zalvovik.domain.repository.BasketRepository2;
import com.zalvovik.domain.repository.ProductRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowId;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's Factory contract: the graph calls get() to obtain an OfflineReservationFlow.
 */
public final class OfflineReservationFlowFactory implements Factory<OfflineReservationFlow> {
  private final Provider<FlowId> flowId;

  private final Provider<ProductRepository> storeRepository;

  private final Provider<Navigator> navigator;

  private final Provider<ResourceManager> resourceManager;

  private final Provider<BasketRepository2> basketRepository2;

  /**
   * Holds the CreateReservation provider; its value is the sixth and last constructor argument.
   */
  private final Provider<CreateReservation> createReservationUseCase;

  @Override
  public OfflineReservationFlow get() {
    return createFlow();
  }

  public OfflineReservationFlowFactory(Provider<FlowId> flowId,
      Provider<ProductRepository> storeRepository, Provider<Navigator> navigator,
      Provider<ResourceManager> resourceManager,
      Provider<BasketRepository2> basketRepository2,
      Provider<CreateReservation> createReservationUseCase) {
    this.flowId = flowId;
    this.storeRepository = storeRepository;
    this.navigator = navigator;
    this.resourceManager = resourceManager;
    this.basketRepository2 = basketRepository2;
    this.createReservationUseCase = createReservationUseCase;
  }

  /**
   * Resolves in field order and must stay aligned with the OfflineReservationFlow constructor
   * parameters; one call means six provider lookups.
   */
  public OfflineReservationFlow createFlow() {
    return new OfflineReservationFlow(flowId.get(), storeRepository.get(), navigator.get(), resourceManager.get(), basketRepository2.get(), createReservationUseCase.get());
  }

  /**
   * Static counterpart of the constructor with the same six providers; no checks happen until
   * createFlow runs.
   */
  public static OfflineReservationFlowFactory create(Provider<FlowId> flowId,
      Provider<ProductRepository> storeRepository, Provider<Navigator> navigator,
      Provider<ResourceManager> resourceManager,
      Provider<BasketRepository2> basketRepository2,
      Provider<CreateReservation> createReservationUseCase) {
    return new OfflineReservationFlowFactory(flowId, storeRepository, navigator, resourceManager, basketRepository2, createReservationUseCase);
  }
}
