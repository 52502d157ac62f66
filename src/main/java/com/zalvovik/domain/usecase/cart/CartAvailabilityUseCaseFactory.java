/*
 * Gives Dagger new CartAvailabilityUseCase objects, each built from a CartRepository provider kept
 * since construction.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CartAvailabilityUseCase;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartAvailabilityUseCaseFactory implements Factory<CartAvailabilityUseCase> {
  private final Provider<CartRepository> entityProvider;

  public CartAvailabilityUseCaseFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  @Override
  public CartAvailabilityUseCase get() {
    return new CartAvailabilityUseCase(entityProvider.get());
  }

  /**
   * Works the same as the constructor. It does not call the provider, so no repository is
   * requested until get() runs.
   */
  public static CartAvailabilityUseCaseFactory create(Provider<CartRepository> entityProvider) {
    return new CartAvailabilityUseCaseFactory(entityProvider);
  }
}
