/*
 * Exposes the source id held by a PaymentArgs module as a String Factory. It throws a
 * NullPointerException with the given message instead of handing out null.
 */
package com.zalvovik.screen.payment.klarna.provider;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class KlarnaSecondStringProvider implements Factory<String> {
  private final PaymentArgs module;

  public KlarnaSecondStringProvider(PaymentArgs module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSecondString();
  }

  public String provideSecondString() {
    // Reads getSourceId afresh on each call; this is the value KlarnaPresenterFactory passes in
    // its sourceId slot.
    return checkNotNull(module.getSourceId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KlarnaSecondStringProvider create(PaymentArgs module) {
    return new KlarnaSecondStringProvider(module);
  }
}
