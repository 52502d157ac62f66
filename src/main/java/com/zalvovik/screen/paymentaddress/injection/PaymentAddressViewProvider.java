/*
 * Supplies the PaymentAddressView held by ChoosePaymentAddressArgs for injection. get() reads
 * getView() afresh on each call and throws NullPointerException with the given message when it is
 * null.
 */
package com.zalvovik.screen.paymentaddress.injection;

import com.zalvovik.screen.paymentaddress.view.PaymentAddressView;

public final class PaymentAddressViewProvider implements dagger.internal.Factory {
  private final ChoosePaymentAddressArgs component;

  public PaymentAddressViewProvider(ChoosePaymentAddressArgs instance) {
    this.component = instance;
  }

  @Override
  public PaymentAddressView get() {
    return dagger.internal.Preconditions.checkNotNull(component.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentAddressViewProvider create(ChoosePaymentAddressArgs instance) {
    return new PaymentAddressViewProvider(instance);
  }
}
