/*
 * Supplies the OptInFlow binding by passing a NavigatorOptInFlow from flowProvider through the
 * module's toFlow. The module converts or wraps the concrete flow into the OptInFlow type. Each
 * get asks flowProvider again and converts the result anew.
 */
package com.zalvovik.screen.optin.adapter;

import com.zalvovik.screen.optin.factory.NavigatorOptInFlow;
import com.zalvovik.screen.optin.factory.OptInFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OptInModuleFactory implements Factory<OptInFlow> {
  private final OptInFlowCaster module;

  private final Provider<NavigatorOptInFlow> flowProvider;

  public OptInModuleFactory(OptInFlowCaster module,
      Provider<NavigatorOptInFlow> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  @Override
  public OptInFlow get() {
    return provideOptIn();
  }

  public OptInFlow provideOptIn() {
    // The result of toFlow must not be null. A null result makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.toFlow(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptInModuleFactory create(OptInFlowCaster module,
      Provider<NavigatorOptInFlow> flowProvider) {
    return new OptInModuleFactory(module, flowProvider);
  }
}
