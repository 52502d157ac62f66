package com.zalvovik.screen.flow.createorder;

import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.flow.FlowId;
import com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new KlarnaFlowImpl on every get() call. Nothing is cached here, so sharing one
 * instance depends on how this factory is wrapped.
 */
public final class FlowStateFactory implements Factory<KlarnaFlowImpl> {
  private final Provider<FlowId> flowId;

  private final Provider<Navigator> navigatorProvider;

  public FlowStateFactory(Provider<FlowId> flowIdProvider, Provider<Navigator> navigatorProvider) {
    this.flowId = flowIdProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public KlarnaFlowImpl get() {
    // The FlowId and Navigator are read from their providers at call time, not at construction.
    return new KlarnaFlowImpl(flowId.get(), navigatorProvider.get());
  }

  public static FlowStateFactory create(Provider<FlowId> flowIdProvider, Provider<Navigator> navigatorProvider) {
    return new FlowStateFactory(flowIdProvider, navigatorProvider);
  }
}
