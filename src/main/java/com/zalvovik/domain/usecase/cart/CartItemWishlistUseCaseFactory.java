/*
 * Supplies CartItemWishlistUseCase instances to Dagger from two providers kept since construction,
 * one for a CartRepository and one for a SellerRepository. Each get() call builds one use case
 * from one value of each, and create is the same as the constructor.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CartItemWishlistUseCase;

import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.SellerRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemWishlistUseCaseFactory implements Factory<CartItemWishlistUseCase> {
  private final Provider<CartRepository> entityProvider;

  private final Provider<SellerRepository> sellerRepositoryProvider;

  public CartItemWishlistUseCaseFactory(Provider<CartRepository> entityProvider,
      Provider<SellerRepository> sellerRepositoryProvider) {
    this.entityProvider = entityProvider;
    this.sellerRepositoryProvider = sellerRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the cart repository provider is asked before the
   * seller repository provider. This matches the order of the two values passed, and if the first
   * provider throws, the second is never reached.
   */
  @Override
  public CartItemWishlistUseCase get() {
    return new CartItemWishlistUseCase(entityProvider.get(), sellerRepositoryProvider.get());
  }

  public static CartItemWishlistUseCaseFactory create(Provider<CartRepository> entityProvider,
      Provider<SellerRepository> sellerRepositoryProvider) {
    return new CartItemWishlistUseCaseFactory(entityProvider, sellerRepositoryProvider);
  }
}
