/*
 * Supplies CreateOrderAction objects to Dagger, each wrapping a CreateOrderUseCase taken from a
 * stored provider.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CreateOrderUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateOrderActionFactory implements Factory<CreateOrderAction> {
  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  public CreateOrderActionFactory(Provider<CreateOrderUseCase> createOrderUseCaseProvider) {
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
  }

  /**
   * The use case is requested on every call, so the action's collaborator is resolved when get()
   * runs, not when this factory is built.
   */
  @Override
  public CreateOrderAction get() {
    return new CreateOrderAction(createOrderUseCaseProvider.get());
  }

  public static CreateOrderActionFactory create(
      Provider<CreateOrderUseCase> createOrderUseCaseProvider) {
    return new CreateOrderActionFactory(createOrderUseCaseProvider);
  }
}
