package com.zalvovik.screen.cart.actions;

import dagger.internal.Factory;

public final class CartEnabledFactory implements Factory {
  private final CartViewConfig delegate;

  public CartEnabledFactory(CartViewConfig delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    return isForPoints();
  }

  /**
   * The delegate's for-points flag, read again on every call rather than captured once.
   */
  public Boolean isForPoints() {
    return delegate.isForPoints();
  }

  public static CartEnabledFactory create(CartViewConfig delegate) {
    return new CartEnabledFactory(delegate);
  }
}
