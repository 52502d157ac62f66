/*
 * Provides a BecomeMemberFlow by passing the OnboardingFlow from sourceProvider to the module's
 * asBecomeMember method. The onboarding flow is resolved again each time get() is called.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow;
import com.zalvovik.screen.flow.navigation.OnboardingFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BecomeMemberProvider implements Factory<BecomeMemberFlow> {
  private final OnboardingFlowHelper module;

  private final Provider<OnboardingFlow> sourceProvider;

  public BecomeMemberProvider(OnboardingFlowHelper module,
      Provider<OnboardingFlow> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BecomeMemberFlow get() {
    // A null from asBecomeMember makes checkNotNull throw a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(module.asBecomeMember(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BecomeMemberProvider create(OnboardingFlowHelper module,
      Provider<OnboardingFlow> sourceProvider) {
    return new BecomeMemberProvider(module, sourceProvider);
  }
}
