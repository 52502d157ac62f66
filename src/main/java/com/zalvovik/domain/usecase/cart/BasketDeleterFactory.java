/*
 * Supplies BasketDeleter instances to Dagger by wrapping a CartRepository provider that is stored
 * at construction.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.BasketDeleter;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BasketDeleterFactory implements Factory<BasketDeleter> {
  private final Provider<CartRepository> entityProvider;

  public BasketDeleterFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  /**
   * Each call builds a new BasketDeleter and asks the provider again. Whether the repository is
   * shared between deleters depends on the provider's own binding.
   */
  @Override
  public BasketDeleter get() {
    return new BasketDeleter(entityProvider.get());
  }

  public static BasketDeleterFactory create(Provider<CartRepository> entityProvider) {
    return new BasketDeleterFactory(entityProvider);
  }
}
