/*
 * Exposes a PaypalModule's order id as a String Factory, throwing a NullPointerException with the
 * given message rather than returning null.
 */
package com.zalvovik.screen.payment.paypal.provider;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class PaypalStringProvider implements Factory<String> {
  private final PaypalModule module;

  public PaypalStringProvider(PaypalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString();
  }

  public String provideString() {
    // Queries the module on every call, so the value is never cached here.
    return checkNotNull(module.getOrderId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaypalStringProvider create(PaypalModule module) {
    return new PaypalStringProvider(module);
  }
}
