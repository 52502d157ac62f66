/*
 * Lets Dagger create CartItemRemover objects on demand from a stored CartRepository provider.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CartItemRemover;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemRemoverFactory implements Factory<CartItemRemover> {
  private final Provider<CartRepository> entityProvider;

  public CartItemRemoverFactory(Provider<CartRepository> entityProvider) {
    this.entityProvider = entityProvider;
  }

  /**
   * No repository is fetched until this runs. Each run fetches one and wraps it in a new remover.
   */
  @Override
  public CartItemRemover get() {
    return new CartItemRemover(entityProvider.get());
  }

  public static CartItemRemoverFactory create(Provider<CartRepository> entityProvider) {
    return new CartItemRemoverFactory(entityProvider);
  }
}
