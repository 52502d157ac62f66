/*
 * Produces a SignUpFlow from the OnboardingFlow through the module's asSignUp method. The
 * onboarding flow is requested from sourceProvider again on each get() call, so its binding
 * controls whether instances are shared.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.auth.signup.interactor.SignUpFlow;
import com.zalvovik.screen.flow.navigation.OnboardingFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignUpProvider implements Factory<SignUpFlow> {
  private final OnboardingFlowHelper module;

  private final Provider<OnboardingFlow> sourceProvider;

  public SignUpProvider(OnboardingFlowHelper module, Provider<OnboardingFlow> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SignUpFlow get() {
    // If asSignUp returns null, the call fails with a NullPointerException holding this message.
    return Preconditions.checkNotNull(module.asSignUp(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpProvider create(OnboardingFlowHelper module,
      Provider<OnboardingFlow> sourceProvider) {
    return new SignUpProvider(module, sourceProvider);
  }
}
