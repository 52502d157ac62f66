package com.zalvovik.screen.activities.providers;

import dagger.internal.Factory;

import com.zalvovik.domain.usecase.AppOpenLogger;
import com.zalvovik.domain.factories.preferences.SessionTracker;

import javax.inject.Provider;

/**
 * Builds an AppOpenTracker from a SessionTracker and a SessionManager. Nothing is cached here, so
 * every get() call creates a new tracker.
 */
public final class PresenterFactory implements Factory {
  private final Provider<SessionTracker> repositoryProvider;

  private final Provider<AppOpenLogger> sessionProvider;

  public PresenterFactory(Provider<SessionTracker> repositoryProvider, Provider<AppOpenLogger> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Both providers are resolved on every call, tracker first, then session manager.
   */
  public AppOpenTracker provide() {
    return new AppOpenTracker(repositoryProvider.get(), sessionProvider.get());
  }

  public static PresenterFactory create(Provider<SessionTracker> repositoryProvider, Provider<AppOpenLogger> sessionProvider) {
    return new PresenterFactory(repositoryProvider, sessionProvider);
  }
}
