/*
 * Supplies the CartRemovalConfirmationListener held by the module, fetching it again on every get
 * call.
 */
package com.zalvovik.screen.cartremovalconfirmation.di;

import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener;

import dagger.internal.Factory;

public final class CartRemovalViewProvider implements Factory<CartRemovalConfirmationListener> {
  private final CartRemovalConfirmationModule module;

  public CartRemovalViewProvider(CartRemovalConfirmationModule module) {
    this.module = module;
  }

  @Override
  public CartRemovalConfirmationListener get() {
    return provideView();
  }

  public CartRemovalConfirmationListener provideView() {
    // Unlike the sibling providers there is no null check here, so a null listener from the module
    // is returned as is.
    return module.getView();
  }

  public static CartRemovalViewProvider create(CartRemovalConfirmationModule module) {
    return new CartRemovalViewProvider(module);
  }
}
