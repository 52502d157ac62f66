/*
 * Makes the module's onboarding FlowId injectable and fails with a NullPointerException when
 * getFlowId returns null.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.flow.FlowId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowIdProvider implements Factory<FlowId> {
  private final OnboardingFlowHelper module;

  public FlowIdProvider(OnboardingFlowHelper module) {
    this.module = module;
  }

  @Override
  public FlowId get() {
    return Preconditions.checkNotNull(module.getFlowId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory wrapping the module in a new provider; the module is stored as given.
   */
  public static FlowIdProvider create(OnboardingFlowHelper module) {
    return new FlowIdProvider(module);
  }

  /**
   * Reads the FlowId directly from a module the caller already has, with the same null check as
   * get() but without creating a provider.
   */
  public static FlowId proxyGetFlowId(OnboardingFlowHelper instance) {
    return Preconditions.checkNotNull(instance.getFlowId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
