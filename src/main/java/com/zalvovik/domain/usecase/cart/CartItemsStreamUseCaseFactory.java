/*
 * Provides Dagger with CartItemsStreamUseCase objects, each wrapping a CartRepository taken from
 * the provider stored at construction.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CartItemsStreamUseCase;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemsStreamUseCaseFactory implements Factory<CartItemsStreamUseCase> {
  private final Provider<CartRepository> entityProvider;

  public CartItemsStreamUseCaseFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  /**
   * Nothing is cached here. Every call asks entityProvider for a repository and returns a new use
   * case built around it.
   */
  @Override
  public CartItemsStreamUseCase get() {
    return new CartItemsStreamUseCase(entityProvider.get());
  }

  public static CartItemsStreamUseCaseFactory create(Provider<CartRepository> entityProvider) {
    return new CartItemsStreamUseCaseFactory(entityProvider);
  }
}
