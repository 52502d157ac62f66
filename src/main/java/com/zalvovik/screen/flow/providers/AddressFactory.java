/*
 * Exposes an InstantOrderFlow as an AddressEditPresenter through FlowCaster.toAddressFlow, so
 * address editing reaches the flow only through that type. Each call pulls the flow from its
 * provider and rejects a null conversion.
 */
package com.zalvovik.screen.flow.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.zalvovik.screen.address.inject.AddressEditPresenter;
import com.zalvovik.screen.flow.coordinator.InstantOrderFlow;

public final class AddressFactory implements Factory {
  private final FlowCaster module;

  private final Provider<InstantOrderFlow> flowProvider;

  public AddressFactory(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  @Override
  public Object get() {
    return provideAddress();
  }

  public AddressEditPresenter provideAddress() {
    // Whatever toAddressFlow returns is handed out unchanged, except that null throws here.
    return Preconditions.checkNotNull(module.toAddressFlow(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressFactory create(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
    return new AddressFactory(module, flowProvider);
  }
}
