/*
 * Supplies the id string of the cart item to remove, taken from module.getCartItemId each time get
 * is called.
 */
package com.zalvovik.screen.cartremovalconfirmation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartRemovalStringProvider implements Factory<String> {
  private final CartRemovalConfirmationModule module;

  public CartRemovalStringProvider(CartRemovalConfirmationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString();
  }

  public String provideString() {
    // A null id is rejected with a NullPointerException, while an empty string passes through
    // unchanged.
    return Preconditions.checkNotNull(module.getCartItemId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartRemovalStringProvider create(CartRemovalConfirmationModule module) {
    return new CartRemovalStringProvider(module);
  }
}
