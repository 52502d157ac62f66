/*
 * Supplies a FlowProvider by calling ActivityModule.provideFlowRouter on each get. A null from the
 * module becomes a NullPointerException, and create only forwards to the constructor.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.flow.FlowProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowFactory implements Factory<FlowProvider> {
  private final ActivityModule module;

  public FlowFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FlowProvider get() {
    return Preconditions.checkNotNull(module.provideFlowRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlowFactory create(ActivityModule module) {
    return new FlowFactory(module);
  }
}
