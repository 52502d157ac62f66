/*
 * Supplies the FlowId by calling getFlowId() on the stored ChoosePaymentAddressArgs each time
 * get() runs.
 */
package com.zalvovik.screen.paymentaddress.injection;

import com.zalvovik.screen.flow.FlowId;

public final class FlowIdProvider implements dagger.internal.Factory {
  private final ChoosePaymentAddressArgs flowIdProvider;

  public FlowIdProvider(ChoosePaymentAddressArgs instance) {
    this.flowIdProvider = instance;
  }

  @Override
  public FlowId get() {
    // This provider makes no null check, unlike its siblings, so whatever getFlowId() returns,
    // null included, is passed on as is.
    return flowIdProvider.getFlowId();
  }

  public static FlowIdProvider create(ChoosePaymentAddressArgs instance) {
    return new FlowIdProvider(instance);
  }
}
