/*
 * Dagger factory for the String returned by StripePaymentModule.getOrderId(). get() and the typed
 * provide() share one null check.
 */
package com.zalvovik.screen.payment.stripe.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StripeKeyProvider implements Factory {
  private final StripePaymentModule module;

  public StripeKeyProvider(StripePaymentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public String provide() {
    // A null value throws NullPointerException here instead of reaching the presenter.
    return Preconditions.checkNotNull(module.getOrderId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StripeKeyProvider create(StripePaymentModule module) {
    return new StripeKeyProvider(module);
  }
}
