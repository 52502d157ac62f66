/*
 * Supplies the PaymentFlow used for Stripe payments by passing the CheckoutFlowPresenter from
 * sourceProvider to the module's asStripe method. The presenter is resolved on each get() call,
 * not when the object is built.
 */
package com.zalvovik.screen.flow.checkout;

import com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter;
import com.zalvovik.screen.payment.stripe.presenter.PaymentFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StripeProvider implements Factory<PaymentFlow> {
  private final PaymentFlowHelper module;

  private final Provider<CheckoutFlowPresenter> sourceProvider;

  public StripeProvider(PaymentFlowHelper module, Provider<CheckoutFlowPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PaymentFlow get() {
    // If asStripe yields null, a NullPointerException with this message is thrown instead of
    // returning.
    return Preconditions.checkNotNull(module.asStripe(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StripeProvider create(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    return new StripeProvider(module, sourceProvider);
  }
}
