/*
 * Supplies ClearCartUseCase instances to Dagger, each wrapping a CartRepository taken from a
 * stored provider.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.ClearCartUseCase;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearCartUseCaseFactory implements Factory<ClearCartUseCase> {
  private final Provider<CartRepository> entityProvider;

  public ClearCartUseCaseFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  /**
   * The provider is asked lazily, once per call. Building the factory therefore never touches the
   * repository.
   */
  @Override
  public ClearCartUseCase get() {
    return new ClearCartUseCase(entityProvider.get());
  }

  public static ClearCartUseCaseFactory create(Provider<CartRepository> entityProvider) {
    return new ClearCartUseCaseFactory(entityProvider);
  }
}
