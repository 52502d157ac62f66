/*
 * Dagger factory that builds a CompositeUserTagsTracker from a PushwooshTagsSinkFactory and a
 * TypedPreferences. Each dependency is read from its Provider only when newInstance runs, so every
 * get yields a new tracker, and create is a static alternative to the constructor.
 */
package com.zalvovik.analytics;

import com.zalvovik.analytics.pushwoosh.PushwooshTagsSinkFactory;
import com.zalvovik.domain.preferences.TypedPreferences;

public final class ServiceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<PushwooshTagsSinkFactory> gatewayProvider;

  private final javax.inject.Provider<TypedPreferences> domainProvider;

  public ServiceFactory(
      javax.inject.Provider<PushwooshTagsSinkFactory> gatewayProvider, javax.inject.Provider<TypedPreferences> domainProvider) {
    this.gatewayProvider = gatewayProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CompositeUserTagsTracker newInstance() {
    // Queries the gateway provider and then the domain provider, once each per call.
    return new CompositeUserTagsTracker(gatewayProvider.get(), domainProvider.get());
  }

  public static ServiceFactory create(
      javax.inject.Provider<PushwooshTagsSinkFactory> gatewayProvider, javax.inject.Provider<TypedPreferences> domainProvider) {
    return new ServiceFactory(gatewayProvider, domainProvider);
  }
}
