/*
 * Maps an OnboardingFlow to a SinglePageOnboardingFlow through the module's asSinglePageOnboarding
 * method and rejects a null result.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.flow.navigation.OnboardingFlow;
import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingProvider implements Factory<SinglePageOnboardingFlow> {
  private OnboardingFlowHelper module;

  private Provider<OnboardingFlow> sourceProvider;

  @Override
  public SinglePageOnboardingFlow get() {
    // The flow comes from sourceProvider at call time, and checkNotNull throws a
    // NullPointerException with this message if the conversion yields null.
    return Preconditions.checkNotNull(module.asSinglePageOnboarding(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Applies the same conversion to a module and flow supplied directly by the caller, with the
   * same null check and no provider involved.
   */
  public static SinglePageOnboardingFlow proxyAsSinglePageOnboarding(
      OnboardingFlowHelper instance,
      OnboardingFlow source) {
    return Preconditions.checkNotNull(instance.asSinglePageOnboarding(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
