/*
 * Dagger factory that builds an AccessTokenUseCase from an account remote source, a SessionStore,
 * an AnalyticsTracker, a LogoutManager and PerformanceTraces. Providers are stored at construction
 * and read only when createInstance runs, one value each per call.
 */
package com.zalvovik.domain.auth;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.data.cloud.sources.AccountRemoteSource;
import com.zalvovik.domain.preferences.SessionStore;
import javax.inject.Provider;

public final class CacheFactory implements dagger.internal.Factory {
  private final Provider<AccountRemoteSource> remoteProvider;

  private final Provider<SessionStore> loggerProvider;

  private final Provider<AnalyticsTracker> prefsProvider;

  /**
   * LogoutManager is the type ServiceFactory in this package builds; loggerProvider supplies the
   * SessionStore, prefsProvider the AnalyticsTracker and eventProvider the PerformanceTraces.
   */
  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<PerformanceTraces> eventProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public CacheFactory(Provider<AccountRemoteSource> remoteProvider, Provider<SessionStore> loggerProvider, Provider<AnalyticsTracker> prefsProvider,
      Provider<LogoutManager> logoutManagerProvider, Provider<PerformanceTraces> eventProvider) {
    this.remoteProvider = remoteProvider;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.eventProvider = eventProvider;
  }

  /**
   * A new use case per call; whether its dependencies are shared across calls is decided by the
   * providers, not by this factory.
   */
  public AccessTokenUseCase createInstance() {
    return new AccessTokenUseCase(this.remoteProvider.get(), this.loggerProvider.get(), this.prefsProvider.get(), this.logoutManagerProvider.get(), this.eventProvider.get());
  }

  public static CacheFactory create(Provider<AccountRemoteSource> remoteProvider, Provider<SessionStore> loggerProvider, Provider<AnalyticsTracker> prefsProvider,
      Provider<LogoutManager> logoutManagerProvider, Provider<PerformanceTraces> eventProvider) {
    return new CacheFactory(remoteProvider, loggerProvider, prefsProvider, logoutManagerProvider, eventProvider);
  }
}
