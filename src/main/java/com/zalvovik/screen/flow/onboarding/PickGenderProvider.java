/*
 * Converts an OnboardingFlow into the PersonalizationFlow used for gender selection by calling the
 * module's asPickGender and null-checking the outcome.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.flow.navigation.OnboardingFlow;
import com.zalvovik.screen.pickgender.presenter.PersonalizationFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PickGenderProvider implements Factory<PersonalizationFlow> {
  private OnboardingFlowHelper module;

  private Provider<OnboardingFlow> sourceProvider;

  @Override
  public PersonalizationFlow get() {
    // sourceProvider is read on each call, and a null from asPickGender causes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.asPickGender(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Performs the same conversion on a module and flow passed in directly, without a provider
   * lookup, and throws the same way on null.
   */
  public static PersonalizationFlow proxyAsPickGender(OnboardingFlowHelper instance,
      OnboardingFlow source) {
    return Preconditions.checkNotNull(instance.asPickGender(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
