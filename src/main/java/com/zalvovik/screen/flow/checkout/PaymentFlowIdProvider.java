/*
 * Exposes the FlowId from the module's getFlowId as an injectable value and throws a
 * NullPointerException if that method returns null; it has no other dependency.
 */
package com.zalvovik.screen.flow.checkout;

import com.zalvovik.screen.flow.FlowId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentFlowIdProvider implements Factory<FlowId> {
  private final PaymentFlowHelper module;

  public PaymentFlowIdProvider(PaymentFlowHelper module) {
    this.module = module;
  }

  @Override
  public FlowId get() {
    return Preconditions.checkNotNull(module.getFlowId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentFlowIdProvider create(PaymentFlowHelper module) {
    return new PaymentFlowIdProvider(module);
  }
}
