/*
 * Turns an InstantOrderFlow into a PaymentMethodFlow through FlowCaster.toChoosePaymentMethodFlow
 * and rejects a null result. The instance method pulls the flow from the stored provider, while
 * create converts a flow passed in directly.
 */
package com.zalvovik.screen.flow.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow;
import com.zalvovik.screen.flow.coordinator.InstantOrderFlow;

public final class ChoosePaymentMethodFactory implements Factory {
  private FlowCaster module;

  private Provider<InstantOrderFlow> flowProvider;

  @Override
  public Object get() {
    return provideChoosePaymentMethod();
  }

  public PaymentMethodFlow provideChoosePaymentMethod() {
    return Preconditions.checkNotNull(module.toChoosePaymentMethodFlow(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This create takes the flow itself, not a provider, and returns the converted PaymentMethodFlow
   * at once instead of a factory object.
   */
  public static PaymentMethodFlow create(FlowCaster module, InstantOrderFlow instantOrderFlow) {
    return Preconditions.checkNotNull(module.toChoosePaymentMethodFlow(instantOrderFlow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
