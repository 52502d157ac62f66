/*
 * Supplies CartSelectionUseCase instances to Dagger, each built on a CartRepository taken from the
 * provider stored in entityProvider.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CartSelectionUseCase;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartSelectionUseCaseFactory implements Factory<CartSelectionUseCase> {
  private final Provider<CartRepository> entityProvider;

  public CartSelectionUseCaseFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  /**
   * Each call gives a new use case. Only the repository inside it may be shared, depending on how
   * the provider is bound.
   */
  @Override
  public CartSelectionUseCase get() {
    return new CartSelectionUseCase(entityProvider.get());
  }

  public static CartSelectionUseCaseFactory create(Provider<CartRepository> entityProvider) {
    return new CartSelectionUseCaseFactory(entityProvider);
  }
}
