/*
 * Builds a SuccessfulOrderFlow by passing a SuccessfulOrderInteractor to the adapter's
 * asOrderScreen. A null result is rejected with a NullPointerException that carries the given
 * message. The instance path takes the interactor from its provider whenever get() runs. The
 * static provideOrderFrom does the same conversion for callers that already hold both the adapter
 * and the interactor.
 */
package com.zalvovik.screen.successfulorder.di.presenter;

import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderFlow;
import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuccessfulOrderFactory implements Factory {
  private SuccessfulOrderFlowAdapter module;

  private Provider<SuccessfulOrderInteractor> dependencyProvider;

  public SuccessfulOrderFactory(
      SuccessfulOrderFlowAdapter module, Provider<SuccessfulOrderInteractor> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    return provideOrder();
  }

  /**
   * dependencyProvider is asked again on each call, so whether each call gets a fresh interactor
   * depends on how that provider is scoped.
   */
  public SuccessfulOrderFlow provideOrder() {
    return Preconditions.checkNotNull(
        module.asOrderScreen(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuccessfulOrderFlow provideOrderFrom(
      SuccessfulOrderFlowAdapter instance, SuccessfulOrderInteractor dependency) {
    return Preconditions.checkNotNull(
        instance.asOrderScreen(dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
