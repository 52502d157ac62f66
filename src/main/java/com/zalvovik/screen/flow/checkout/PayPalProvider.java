/*
 * Produces a PaypalFlow by handing the CheckoutFlowPresenter from sourceProvider to the module's
 * asPaypal method. Both dependencies are stored as given, and the presenter is resolved only when
 * get() is called.
 */
package com.zalvovik.screen.flow.checkout;

import com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter;
import com.zalvovik.screen.payment.paypal.presenter.PaypalFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayPalProvider implements Factory<PaypalFlow> {
  private final PaymentFlowHelper module;

  private final Provider<CheckoutFlowPresenter> sourceProvider;

  public PayPalProvider(PaymentFlowHelper module, Provider<CheckoutFlowPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PaypalFlow get() {
    // Any null returned by asPaypal makes checkNotNull throw a NullPointerException with this
    // message instead of returning.
    return Preconditions.checkNotNull(module.asPaypal(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayPalProvider create(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    return new PayPalProvider(module, sourceProvider);
  }
}
