/*
 * Supplies the LoyaltyGetPointsView held by a GetPointsModule, calling module.providesView() again
 * on every get() without caching the result. createController passes the result through
 * checkNotNull, which throws with the given message. A null view from the module therefore fails
 * here instead of later at the consumer.
 */
package com.zalvovik.screen.loyalty.getpoints.inject;

import com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyGetPointsControllerFactory implements Factory {
  private final GetPointsModule module;

  @Override
  public Object get() {
    return createController();
  }

  public LoyaltyGetPointsControllerFactory(GetPointsModule module) {
    this.module = module;
  }

  public LoyaltyGetPointsView createController() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoyaltyGetPointsControllerFactory create(GetPointsModule module) {
    return new LoyaltyGetPointsControllerFactory(module);
  }
}
