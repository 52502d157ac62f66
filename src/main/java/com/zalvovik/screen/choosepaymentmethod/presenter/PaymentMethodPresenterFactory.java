/*
 * Supplies a PaymentMethodFlow on each get() by taking a PaymentMethodFlowImpl from the injected
 * provider and converting it with the module's toFlow method. A null result is rejected. The
 * static proxyToFlow does the same conversion for a caller that already holds a module and an
 * implementation.
 */
package com.zalvovik.screen.choosepaymentmethod.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow;
import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlowImpl;

import javax.inject.Provider;

public final class PaymentMethodPresenterFactory implements Factory<PaymentMethodFlow> {
  private PaymentMethodFlowProvider module;

  private Provider<PaymentMethodFlowImpl> presenterProvider;

  public PaymentMethodPresenterFactory(
      PaymentMethodFlowProvider module, Provider<PaymentMethodFlowImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentMethodFlow get() {
    return createPresenter();
  }

  public PaymentMethodFlow createPresenter() {
      return Preconditions.checkNotNull(
          module.toFlow(presenterProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentMethodFlow proxyToFlow(PaymentMethodFlowProvider instance, PaymentMethodFlowImpl presenter) {
    return Preconditions.checkNotNull(
        instance.toFlow(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
