/*
 * Creates CartItemsUseCase instances for Dagger from a CartRepository provider held in a final
 * field.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CartItemsUseCase;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemsUseCaseFactory implements Factory<CartItemsUseCase> {
  private final Provider<CartRepository> entityProvider;

  public CartItemsUseCaseFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  @Override
  public CartItemsUseCase get() {
    return new CartItemsUseCase(entityProvider.get());
  }

  /**
   * Works the same as the constructor. It stores the provider without asking it for a repository.
   */
  public static CartItemsUseCaseFactory create(Provider<CartRepository> entityProvider) {
    return new CartItemsUseCaseFactory(entityProvider);
  }
}
