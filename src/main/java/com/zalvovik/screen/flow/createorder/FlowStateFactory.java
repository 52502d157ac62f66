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

  private final Provider<Navigator> coreProvider;

  public FlowStateFactory(Provider<FlowId> flowIdProvider, Provider<Navigator> coreProvider) {
    this.flowId = flowIdProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public KlarnaFlowImpl get() {
    // The FlowId and Navigator are read from their providers at call time, not at construction.
    return new KlarnaFlowImpl(flowId.get(), coreProvider.get());
  }

  public static FlowStateFactory create(Provider<FlowId> flowIdProvider, Provider<Navigator> coreProvider) {
    return new FlowStateFactory(flowIdProvider, coreProvider);
  }
}
