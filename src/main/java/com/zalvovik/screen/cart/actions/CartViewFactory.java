/*
 * Exposes the CartView made by a CartViewConfig to dagger. Each get calls createView again, and a
 * null result fails with NullPointerException carrying the @Provides message.
 */
package com.zalvovik.screen.cart.actions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.cart.view.CartView;

public final class CartViewFactory implements Factory {
  private final CartViewConfig delegate;

  public CartViewFactory(CartViewConfig delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return getCartView();
  }

  public CartView getCartView() {
    return Preconditions.checkNotNull(delegate.createView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartViewFactory create(CartViewConfig delegate) {
    return new CartViewFactory(delegate);
  }
}
