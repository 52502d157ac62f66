package com.zalvovik.analytics;

import com.zalvovik.analytics.pushwoosh.PushwooshTagsSinkFactory;
import com.zalvovik.domain.preferences.TypedPreferences;

public final class ServiceFactory implements a.a.c_2 {
  private final javax.a.a_2<PushwooshTagsSinkFactory> gatewayProvider;

  private final javax.a.a_2<TypedPreferences> domainProvider;

  public ServiceFactory(
      javax.a.a_2<PushwooshTagsSinkFactory> gatewayProvider, javax.a.a_2<TypedPreferences> domainProvider) {
    this.gatewayProvider = gatewayProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Both providers are queried on every call, gateway first, in CompositeUserTagsTracker's
   * argument order.
   */
  public CompositeUserTagsTracker newInstance() {
    return new CompositeUserTagsTracker(gatewayProvider.get(), domainProvider.get());
  }

  /**
   * Equivalent to the constructor; neither provider is checked for null.
   */
  public static ServiceFactory create(
      javax.a.a_2<PushwooshTagsSinkFactory> gatewayProvider, javax.a.a_2<TypedPreferences> domainProvider) {
    return new ServiceFactory(gatewayProvider, domainProvider);
  }
}
