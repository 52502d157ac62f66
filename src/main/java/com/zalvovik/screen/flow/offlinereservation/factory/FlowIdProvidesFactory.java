/*
 * Supplies the FlowId held by the OfflineReservationRoles module. Each get() reads
 * module.getFlowId() again and throws a NullPointerException rather than returning null.
 */
package com.zalvovik.screen.flow.offlinereservation.factory;

import com.zalvovik.screen.flow.FlowId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowIdProvidesFactory implements Factory<FlowId> {
  private final OfflineReservationRoles module;

  @Override
  public FlowId get() {
    return provideFlowId();
  }

  public FlowIdProvidesFactory(OfflineReservationRoles module) {
    this.module = module;
  }

  /**
   * No provider is involved: the id comes straight from the module instance given at construction.
   */
  public FlowId provideFlowId() {
    return Preconditions.checkNotNull(module.getFlowId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlowIdProvidesFactory create(OfflineReservationRoles module) {
    return new FlowIdProvidesFactory(module);
  }
}
