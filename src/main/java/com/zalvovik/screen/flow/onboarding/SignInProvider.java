/*
 * Supplies a SignInFlow by handing the OnboardingFlow from sourceProvider to the module's asSignIn
 * method. The flow is resolved only when get() runs, never in the constructor.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.auth.signin.flow.SignInFlow;
import com.zalvovik.screen.flow.navigation.OnboardingFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignInProvider implements Factory<SignInFlow> {
  private final OnboardingFlowHelper module;

  private final Provider<OnboardingFlow> sourceProvider;

  public SignInProvider(OnboardingFlowHelper module, Provider<OnboardingFlow> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SignInFlow get() {
    // checkNotNull converts a null result from asSignIn into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.asSignIn(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignInProvider create(OnboardingFlowHelper module,
      Provider<OnboardingFlow> sourceProvider) {
    return new SignInProvider(module, sourceProvider);
  }
}
