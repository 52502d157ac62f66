/*
 * Assembles the create-order presenter factory nested in KlarnaFlowImpl from a flow provider, the
 * order use case and the navigator. The constructor only stores the three providers and calls none
 * of them, so building this object does not create its dependencies. Each call to get() resolves
 * all three again and uses them to build a new nested factory.
 */
package com.zalvovik.screen.flow.createorder;

import com.zalvovik.domain.cart.CreateOrderUseCase;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowProvider;
import com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a fresh CreateOrderPresenterFactory on each get() call. The FlowProvider,
 * CreateOrderUseCase and Navigator are pulled from their providers at that moment.
 */
public final class FlowSessionFactory implements Factory<KlarnaFlowImpl.CreateOrderPresenterFactory> {
  private final Provider<FlowProvider> flowProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  public FlowSessionFactory(Provider<FlowProvider> flowProvider, Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<Navigator> navigatorProvider) {
    this.flowProvider = flowProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public KlarnaFlowImpl.CreateOrderPresenterFactory get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never called and no factory is built.
    return new KlarnaFlowImpl.CreateOrderPresenterFactory(flowProvider.get(), createOrderUseCaseProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the three providers in the same order and adds
   * no checks.
   */
  public static FlowSessionFactory create(Provider<FlowProvider> flowProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider, Provider<Navigator> navigatorProvider) {
    return new FlowSessionFactory(flowProvider, createOrderUseCaseProvider, navigatorProvider);
  }
}
