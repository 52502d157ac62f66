/*
 * Builds DeviceHeadersInterceptor objects for the Dagger graph from three providers: a Context, a
 * SessionStore and a ResourceManager. get() hands off to create(), which asks each provider for a
 * value at call time and passes the values to the constructor in that order, so every call yields
 * a new interceptor.
 */
package com.zalvovik.data.cloud.api.factory;

import android.content.Context;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<DeviceHeadersInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> handlerProvider;

  private final Provider<ResourceManager> screenProvider;

  public ApiClientFactory(Provider<Context> contextProvider,
      Provider<SessionStore> handlerProvider, Provider<ResourceManager> screenProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public DeviceHeadersInterceptor get() {
    return create();
  }

  public DeviceHeadersInterceptor create() {
    return new DeviceHeadersInterceptor(contextProvider.get(), handlerProvider.get(), screenProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; no provider is queried until get() or
   * create() runs.
   */
  public static ApiClientFactory newFactory(Provider<Context> contextProvider,
      Provider<SessionStore> handlerProvider, Provider<ResourceManager> screenProvider) {
    return new ApiClientFactory(contextProvider, handlerProvider, screenProvider);
  }
}
