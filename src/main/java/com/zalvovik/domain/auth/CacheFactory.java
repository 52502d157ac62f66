package com.zalvovik.domain.auth;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.data.cloud.sources.AccountRemoteSource;
import com.zalvovik.domain.preferences.SessionStore;
import javax.a.a_2;

/**
 * Builds AccessTokenUseCase, which needs a LogoutManager, the type ServiceFactory builds from
 * fourteen providers.
 */
public final class CacheFactory implements a.a.c_2 {
  private final a_2<AccountRemoteSource> remoteProvider;

  private final a_2<SessionStore> loggerProvider;

  private final a_2<AnalyticsTracker> prefsProvider;

  private final a_2<LogoutManager> logoutManagerProvider;

  private final a_2<PerformanceTraces> eventProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public CacheFactory(a_2<AccountRemoteSource> remoteProvider, a_2<SessionStore> loggerProvider, a_2<AnalyticsTracker> prefsProvider,
      a_2<LogoutManager> logoutManagerProvider, a_2<PerformanceTraces> eventProvider) {
    this.remoteProvider = remoteProvider;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.eventProvider = eventProvider;
  }

  public AccessTokenUseCase createInstance() {
    // Providers are read at build time rather than when this factory is made. Each instance gets
    // whatever they return then.
    return new AccessTokenUseCase(this.remoteProvider.get(), this.loggerProvider.get(), this.prefsProvider.get(), this.logoutManagerProvider.get(), this.eventProvider.get());
  }

  public static CacheFactory create(a_2<AccountRemoteSource> remoteProvider, a_2<SessionStore> loggerProvider, a_2<AnalyticsTracker> prefsProvider,
      a_2<LogoutManager> logoutManagerProvider, a_2<PerformanceTraces> eventProvider) {
    return new CacheFactory(remoteProvider, loggerProvider, prefsProvider, logoutManagerProvider, eventProvider);
  }
}
