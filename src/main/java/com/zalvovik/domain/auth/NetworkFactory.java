/*
 * Dagger factory that builds FuserRepository objects from a CloudApi, AppPreferences2,
 * AppPreferences, an AnalyticsTracker and PerformanceTraces. The FuserRepository it yields is one
 * of the types SessionFactory in this package takes a provider for.
 */
package com.zalvovik.domain.auth;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.di.factories.PerformanceTraces;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import javax.inject.Provider;

public final class NetworkFactory implements dagger.internal.Factory {
  private final Provider<CloudApi> apiProvider;

  private final Provider<AppPreferences2> appPreferences2Provider;

  /**
   * AppPreferences and AppPreferences2 are distinct types and go to separate constructor slots,
   * the AppPreferences2 value first.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * prefsProvider supplies the AnalyticsTracker.
   */
  private final Provider<AnalyticsTracker> prefsProvider;

  private final Provider<PerformanceTraces> eventProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public NetworkFactory(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider, Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsTracker> prefsProvider, Provider<PerformanceTraces> eventProvider) {
    this.apiProvider = apiProvider;
    this.appPreferences2Provider = appPreferences2Provider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.prefsProvider = prefsProvider;
    this.eventProvider = eventProvider;
  }

  /**
   * Providers are queried on every call, not at construction, so each repository instance receives
   * whatever the providers hand out at that moment.
   */
  public FuserRepository createInstance() {
    return new FuserRepository(this.apiProvider.get(), this.appPreferences2Provider.get(), this.appPreferencesProvider.get(), this.prefsProvider.get(), this.eventProvider.get());
  }

  public static NetworkFactory create(Provider<CloudApi> apiProvider, Provider<AppPreferences2> appPreferences2Provider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AnalyticsTracker> prefsProvider, Provider<PerformanceTraces> eventProvider) {
    return new NetworkFactory(apiProvider, appPreferences2Provider, appPreferencesProvider, prefsProvider, eventProvider);
  }
}
