/*
 * Wraps the module's provideLoggingInterceptor as a Dagger Factory, with get forwarding to
 * fetchVouchers and create standing in for the constructor.
 */
package com.zalvovik.data.cloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies okhttp3.logging.HttpLoggingInterceptor from module.provideLoggingInterceptor. OkHttpClientProvider takes a
 * provider of this type.
 */
public final class HttpCacheProvider implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final ApiModule module;

  public HttpCacheProvider(ApiModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return fetchVouchers();
  }

  public static HttpCacheProvider create(ApiModule module) {
    return new HttpCacheProvider(module);
  }

  public okhttp3.logging.HttpLoggingInterceptor fetchVouchers() {
    // No inputs are needed, so the interceptor depends only on the module. A null return raises a
    // NullPointerException with the message below rather than reaching a consumer.
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
