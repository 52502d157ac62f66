/*
 * Dagger factory that returns the StripePaymentView held by a StripePaymentModule. Requests
 * through get() and provide() get the same null check.
 */
package com.zalvovik.screen.payment.stripe.providers;

import com.zalvovik.screen.payment.stripe.view.StripePaymentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StripeViewProvider implements Factory {
  private final StripePaymentModule module;

  public StripeViewProvider(StripePaymentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StripePaymentView provide() {
    // A null view throws NullPointerException with this message, so no presenter is created
    // without a view.
    return Preconditions.checkNotNull(module.getStripePaymentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StripeViewProvider create(StripePaymentModule module) {
    return new StripeViewProvider(module);
  }
}
