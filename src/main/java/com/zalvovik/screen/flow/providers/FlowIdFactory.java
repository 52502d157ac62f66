/*
 * Supplies the FlowId held by a FlowCaster and rejects null, asking the caster again on every
 * call.
 */
package com.zalvovik.screen.flow.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.flow.FlowId;

public final class FlowIdFactory implements Factory {
  private final FlowCaster module;

  public FlowIdFactory(FlowCaster module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideFlowId();
  }

  public FlowId provideFlowId() {
    // A null id throws here with the quoted message instead of reaching the flow that needs it.
    return Preconditions.checkNotNull(module.getFlowId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlowIdFactory create(FlowCaster module) {
    return new FlowIdFactory(module);
  }
}
