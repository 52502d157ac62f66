/*
 * Exposes the order id held by a PaymentArgs module as a String Factory, turning a null value into
 * an immediate NullPointerException.
 */
package com.zalvovik.screen.payment.klarna.provider;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class KlarnaStringProvider implements Factory<String> {
  private final PaymentArgs module;

  public KlarnaStringProvider(PaymentArgs module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString();
  }

  public String provideString() {
    // Reads getOrderId on each call, so every presenter built receives the module's current order
    // id.
    return checkNotNull(module.getOrderId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KlarnaStringProvider create(PaymentArgs module) {
    return new KlarnaStringProvider(module);
  }
}
