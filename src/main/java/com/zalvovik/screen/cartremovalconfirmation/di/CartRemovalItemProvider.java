/*
 * Supplies the PurchaseType of the cart entry being removed, read from the module on every get
 * call.
 */
package com.zalvovik.screen.cartremovalconfirmation.di;

import com.zalvovik.domain.model.PurchaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartRemovalItemProvider implements Factory<PurchaseType> {
  private final CartRemovalConfirmationModule module;

  public CartRemovalItemProvider(CartRemovalConfirmationModule module) {
    this.module = module;
  }

  @Override
  public PurchaseType get() {
    return provideItem();
  }

  public PurchaseType provideItem() {
    // A null cart type from the module fails here with a NullPointerException instead of being
    // handed on.
    return Preconditions.checkNotNull(module.getCartType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartRemovalItemProvider create(CartRemovalConfirmationModule module) {
    return new CartRemovalItemProvider(module);
  }
}
