/*
 * Supplies the loyalty-profile view by asking the held module for it on every get() call.
 * provideInteractor throws a NullPointerException with the quoted message when the module returns
 * null, so the module must hold its view before injection runs.
 */
package com.zalvovik.screen.loyaltyprofile.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfileView;

public final class ProvideInteractorFactory implements Factory<LoyaltyProfileView> {
  private final LoyaltyControllerHolder module;

  public ProvideInteractorFactory(LoyaltyControllerHolder module) {
    this.module = module;
  }

  @Override
  public LoyaltyProfileView get() {
    return provideInteractor();
  }

  public LoyaltyProfileView provideInteractor() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideInteractorFactory create(LoyaltyControllerHolder module) {
    return new ProvideInteractorFactory(module);
  }
}
