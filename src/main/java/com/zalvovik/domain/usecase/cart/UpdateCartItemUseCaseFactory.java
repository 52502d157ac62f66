/*
 * Supplies UpdateCartItemUseCase instances to Dagger, each built on a CartRepository taken from
 * the provider stored in entityProvider.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.UpdateCartItemUseCase;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateCartItemUseCaseFactory implements Factory<UpdateCartItemUseCase> {
  private final Provider<CartRepository> entityProvider;

  public UpdateCartItemUseCaseFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  /**
   * Every call asks the provider again and returns a new use case. The factory itself holds no
   * repository.
   */
  @Override
  public UpdateCartItemUseCase get() {
    return new UpdateCartItemUseCase(entityProvider.get());
  }

  public static UpdateCartItemUseCaseFactory create(Provider<CartRepository> entityProvider) {
    return new UpdateCartItemUseCaseFactory(entityProvider);
  }
}
