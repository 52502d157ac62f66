/*
 * Dagger factory that supplies the MessagesConfig returned by
 * PointsPaymentModule.provideShimmeringText(). get() delegates to provide(), so every caller gets
 * the same null check.
 */
package com.zalvovik.screen.payment.points.injection;

import com.zalvovik.screen.loading.MessagesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsRepositoryProvider implements Factory {
  private final PointsPaymentModule module;

  public PointsRepositoryProvider(PointsPaymentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MessagesConfig provide() {
    // A null config fails here with NullPointerException rather than later, when the loading text
    // is used.
    return Preconditions.checkNotNull(module.provideShimmeringText(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PointsRepositoryProvider create(PointsPaymentModule module) {
    return new PointsRepositoryProvider(module);
  }
}
