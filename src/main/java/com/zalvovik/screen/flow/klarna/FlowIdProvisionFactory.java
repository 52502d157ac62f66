/*
 * Supplies the FlowId held by a KlarnaFlowHelper and rejects null. Every call asks the helper
 * again, with no caching here.
 */
package com.zalvovik.screen.flow.klarna;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.flow.FlowId;

public final class FlowIdProvisionFactory implements Factory {
  private final KlarnaFlowHelper module;

  public FlowIdProvisionFactory(KlarnaFlowHelper module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideFlowId();
  }

  public FlowId provideFlowId() {
    // A null id from the helper throws a NullPointerException with the quoted message, so it never
    // reaches consumers.
    return Preconditions.checkNotNull(module.getFlowId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlowIdProvisionFactory create(KlarnaFlowHelper module) {
    return new FlowIdProvisionFactory(module);
  }
}
