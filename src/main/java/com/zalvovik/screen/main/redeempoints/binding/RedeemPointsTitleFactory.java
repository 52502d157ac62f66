/*
 * Dagger factory whose provideTitle() returns the String from the RedeemPointsScreen module's
 * getCategoryId(), so the value it supplies is the category id.
 */
package com.zalvovik.screen.main.redeempoints.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemPointsTitleFactory implements Factory {
  private final RedeemPointsScreen module;

  public RedeemPointsTitleFactory(RedeemPointsScreen module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideTitle();
  }

  public String provideTitle() {
    String title=module.getCategoryId();
    // A null category id fails here with a NullPointerException instead of reaching a consumer.
    return Preconditions.checkNotNull(title, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RedeemPointsTitleFactory create(RedeemPointsScreen module) {
    return new RedeemPointsTitleFactory(module);
  }
}
