/*
 * Exposes the OnboardingFlow as an OptInFlow via the module's asOptIn method. Both collaborators
 * are fixed at construction, while the flow itself is fetched on every get() call.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.flow.navigation.OnboardingFlow;
import com.zalvovik.screen.optin.factory.OptInFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OptInProvider implements Factory<OptInFlow> {
  private final OnboardingFlowHelper module;

  private final Provider<OnboardingFlow> sourceProvider;

  public OptInProvider(OnboardingFlowHelper module, Provider<OnboardingFlow> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public OptInFlow get() {
    // If asOptIn returns null, a NullPointerException carrying this message is thrown instead of
    // returning.
    return Preconditions.checkNotNull(module.asOptIn(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptInProvider create(OnboardingFlowHelper module,
      Provider<OnboardingFlow> sourceProvider) {
    return new OptInProvider(module, sourceProvider);
  }
}
