package com.zalvovik.domain.auth;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import javax.a.a_2;

/**
 * Builds FuserRepository, which SessionFactory passes on to SyncAbTestsUseCase. AppPreferences and
 * AppPreferences2 are separate types with separate providers.
 */
public final class NetworkFactory implements a.a.c_2 {
  private final a_2<CloudApi> apiProvider;

  private final a_2<AppPreferences2> appPreferences2Provider;

  private final a_2<AppPreferences> appPreferencesProvider;

  private final a_2<AnalyticsTracker> prefsProvider;

  private final a_2<PerformanceTraces> eventProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public NetworkFactory(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider, a_2<AppPreferences> appPreferencesProvider,
      a_2<AnalyticsTracker> prefsProvider, a_2<PerformanceTraces> eventProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.prefsProvider = prefsProvider;
    this.eventProvider = eventProvider;
  }

  public FuserRepository createInstance() {
    // Order follows FuserRepository's constructor: api, AppPreferences2, AppPreferences, tracker,
    // traces.
    return new FuserRepository(this.apiProvider.get(), this.appPreferences2Provider.get(), this.appPreferencesProvider.get(), this.prefsProvider.get(), this.eventProvider.get());
  }

  public static NetworkFactory create(a_2<CloudApi> apiProvider, a_2<AppPreferences2> appPreferences2Provider,
      a_2<AppPreferences> appPreferencesProvider, a_2<AnalyticsTracker> prefsProvider, a_2<PerformanceTraces> eventProvider) {
    return new NetworkFactory(apiProvider, appPreferences2Provider, appPreferencesProvider, prefsProvider, eventProvider);
  }
}
