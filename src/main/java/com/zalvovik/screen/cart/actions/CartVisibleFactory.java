package com.zalvovik.screen.cart.actions;

import dagger.internal.Factory;

public final class CartVisibleFactory implements Factory {
  private final CartViewConfig delegate;

  public CartVisibleFactory(CartViewConfig delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return isInStoreMode();
  }

  /**
   * The delegate's in-store-mode flag, read again on every call rather than captured once.
   */
  public Boolean isInStoreMode() {
    return delegate.isInStoreMode();
  }

  public static CartVisibleFactory create(CartViewConfig delegate) {
    return new CartVisibleFactory(delegate);
  }
}
