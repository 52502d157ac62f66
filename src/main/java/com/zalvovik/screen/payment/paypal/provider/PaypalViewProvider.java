/*
 * Supplies the object returned by PaypalModule.getController as the PaypalPaymentView dependency.
 * A null controller makes get throw a NullPointerException instead of passing null on to the
 * presenter.
 */
package com.zalvovik.screen.payment.paypal.provider;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import com.zalvovik.screen.payment.paypal.view.PaypalPaymentView;

public final class PaypalViewProvider implements Factory<PaypalPaymentView> {
  private final PaypalModule module;

  public PaypalViewProvider(PaypalModule module) {
    this.module = module;
  }

  @Override
  public PaypalPaymentView get() {
    return provideView();
  }

  public PaypalPaymentView provideView() {
    // getController's result must be usable as a PaypalPaymentView, and it is read afresh on each
    // call.
    return checkNotNull(module.getController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaypalViewProvider create(PaypalModule module) {
    return new PaypalViewProvider(module);
  }
}
