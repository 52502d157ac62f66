/*
 * Exposes an InstantOrderFlow as a ConfirmationFlow through FlowCaster.toConfirmationFlow, so the
 * confirmation screen talks to the flow only through that type. Each call pulls the flow from its
 * provider and rejects a null conversion.
 */
package com.zalvovik.screen.flow.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.zalvovik.screen.confirmation.checkout.ConfirmationFlow;
import com.zalvovik.screen.flow.coordinator.InstantOrderFlow;

public final class ConfirmationFactory implements Factory {
  private final FlowCaster module;

  private final Provider<InstantOrderFlow> flowProvider;

  public ConfirmationFactory(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  @Override
  public Object get() {
    return provideConfirmation();
  }

  public ConfirmationFlow provideConfirmation() {
    // If toConfirmationFlow returns null, checkNotNull throws a NullPointerException with the
    // quoted message instead of returning it.
    return Preconditions.checkNotNull(module.toConfirmationFlow(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfirmationFactory create(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
    return new ConfirmationFactory(module, flowProvider);
  }
}
