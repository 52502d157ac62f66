package com.zalvovik.screen.activities.providers;

import dagger.internal.Factory;

import com.zalvovik.domain.usecase.AppOpenLogger;
import com.zalvovik.domain.factories.preferences.SessionTracker;

import javax.inject.Provider;

/**
 * Builds an AppOpenTracker from a SessionTracker and an AppOpenLogger. Nothing is cached here, so
 * every get() call creates a new tracker.
 */
public final class PresenterFactory implements Factory {
  private final Provider<SessionTracker> startSessionUseCaseProvider;

  private final Provider<AppOpenLogger> logAppOpenEventUseCaseProvider;

  public PresenterFactory(Provider<SessionTracker> startSessionUseCaseProvider, Provider<AppOpenLogger> logAppOpenEventUseCaseProvider) {
    this.startSessionUseCaseProvider = startSessionUseCaseProvider;
    this.logAppOpenEventUseCaseProvider = logAppOpenEventUseCaseProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Both providers are resolved on every call, session tracker first, then app-open logger.
   */
  public AppOpenTracker provide() {
    return new AppOpenTracker(startSessionUseCaseProvider.get(), logAppOpenEventUseCaseProvider.get());
  }

  public static PresenterFactory create(Provider<SessionTracker> startSessionUseCaseProvider, Provider<AppOpenLogger> logAppOpenEventUseCaseProvider) {
    return new PresenterFactory(startSessionUseCaseProvider, logAppOpenEventUseCaseProvider);
  }
}
