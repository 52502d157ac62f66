/*
 * Provides a SplashFlow by passing the OnboardingFlow from sourceProvider to the module's asSplash
 * method. The flow is resolved lazily inside get() and not at construction.
 */
package com.zalvovik.screen.flow.onboarding;

import com.zalvovik.screen.flow.navigation.OnboardingFlow;
import com.zalvovik.screen.splash.presentation.SplashFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashProvider implements Factory<SplashFlow> {
  private final OnboardingFlowHelper module;

  private final Provider<OnboardingFlow> sourceProvider;

  public SplashProvider(OnboardingFlowHelper module, Provider<OnboardingFlow> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SplashFlow get() {
    // Any null from asSplash is rejected here with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(module.asSplash(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashProvider create(OnboardingFlowHelper module,
      Provider<OnboardingFlow> sourceProvider) {
    return new SplashProvider(module, sourceProvider);
  }
}
