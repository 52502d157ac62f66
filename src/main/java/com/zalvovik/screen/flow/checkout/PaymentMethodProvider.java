/*
 * Adapts the checkout presenter into a PaymentMethodFlow through the module's
 * asChoosePaymentMethod and null-checks the result. Instances come only from the constructor,
 * because this class has no create method.
 */
package com.zalvovik.screen.flow.checkout;

import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow;
import com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentMethodProvider implements Factory<PaymentMethodFlow> {
  private PaymentFlowHelper module;

  private Provider<CheckoutFlowPresenter> sourceProvider;

  public PaymentMethodProvider(PaymentFlowHelper module,
      Provider<CheckoutFlowPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PaymentMethodFlow get() {
    // The presenter is pulled from sourceProvider on each call, and a null conversion result
    // throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.asChoosePaymentMethod(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Performs the same conversion as get() on a module and presenter that the caller already holds,
   * skipping the provider lookup. A null result throws the same way.
   */
  public static PaymentMethodFlow proxyAsChoosePaymentMethod(PaymentFlowHelper instance,
      CheckoutFlowPresenter source) {
    return Preconditions.checkNotNull(instance.asChoosePaymentMethod(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
