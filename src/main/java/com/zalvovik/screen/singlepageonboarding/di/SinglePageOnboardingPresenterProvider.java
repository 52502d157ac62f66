/*
 * Hands out the SinglePageOnboardingView returned by SinglePageOnboardingModule.getView on each
 * get or provideOnboardingView call. A null result is rejected with a NullPointerException
 * carrying the given message, so the module must already be able to return its view when injection
 * happens.
 */
package com.zalvovik.screen.singlepageonboarding.di;

import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SinglePageOnboardingPresenterProvider implements Factory {
  private final SinglePageOnboardingModule module;

  public SinglePageOnboardingPresenterProvider(SinglePageOnboardingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideOnboardingView();
  }

  public SinglePageOnboardingView provideOnboardingView() {
    SinglePageOnboardingView provided = module.getView();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SinglePageOnboardingPresenterProvider create(SinglePageOnboardingModule module) {
    return new SinglePageOnboardingPresenterProvider(module);
  }
}
