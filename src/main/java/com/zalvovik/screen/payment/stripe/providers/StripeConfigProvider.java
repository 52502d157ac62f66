/*
 * Dagger factory that supplies the MessagesConfig from StripePaymentModule.provideShimmerText().
 * Both get() and provide() pass it through one null check.
 */
package com.zalvovik.screen.payment.stripe.providers;

import com.zalvovik.screen.loading.MessagesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StripeConfigProvider implements Factory {
  private final StripePaymentModule module;

  public StripeConfigProvider(StripePaymentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MessagesConfig provide() {
    // A null config throws NullPointerException here, so nothing downstream receives a missing
    // config.
    return Preconditions.checkNotNull(module.provideShimmerText(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StripeConfigProvider create(StripePaymentModule module) {
    return new StripeConfigProvider(module);
  }
}
