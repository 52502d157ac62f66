/*
 * Dagger factory that hands out the PointsPaymentView held by a PointsPaymentModule. Both the
 * untyped get() and the typed provide() go through the same null check.
 */
package com.zalvovik.screen.payment.points.injection;

import com.zalvovik.screen.payment.points.presentation.PointsPaymentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsDetailProvider implements Factory {
  private final PointsPaymentModule module;

  public PointsDetailProvider(PointsPaymentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PointsPaymentView provide() {
    // A null view throws NullPointerException with this message here, so the presenter is never
    // built around a missing view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PointsDetailProvider create(PointsPaymentModule module) {
    return new PointsDetailProvider(module);
  }
}
