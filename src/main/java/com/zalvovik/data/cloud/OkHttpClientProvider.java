/*
 * Assembles the OkHttpClient by resolving each of four providers at call time and passing the
 * results, in constructor order, to the module's provideHttpClient. Nothing is cached, so every
 * get call asks all four providers again and yields whatever the module builds from them.
 */
package com.zalvovik.data.cloud;

import android.app.Application;
import com.zalvovik.data.cloud.api.factory.AccessTokenAuthenticator;
import com.zalvovik.data.cloud.api.factory.DeviceHeadersInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from the Application, an okhttp3.logging.HttpLoggingInterceptor, the DeviceHeadersInterceptor and
 * the AccessTokenAuthenticator. HttpClientProvider also yields OkHttpClient, so the two must be
 * told apart wherever they are bound.
 */
public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the HttpLoggingInterceptor provider, whatever its name suggests; HttpCacheProvider is
   * one factory that yields that type.
   */
  private final Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider;

  /**
   * Supplies the DeviceHeadersInterceptor, passed third to provideHttpClient.
   */
  private final Provider<DeviceHeadersInterceptor> interceptorProvider;

  /**
   * Supplies the AccessTokenAuthenticator, passed last, although the field is named as an
   * interceptor.
   */
  private final Provider<AccessTokenAuthenticator> authInterceptorProvider;

  public OkHttpClientProvider(ApiModule module, Provider<Application> applicationProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider, Provider<DeviceHeadersInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return fetchVouchers();
  }

  public static OkHttpClientProvider create(ApiModule module,
      Provider<Application> applicationProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider,
      Provider<DeviceHeadersInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authInterceptorProvider) {
    return new OkHttpClientProvider(module, applicationProvider, cacheProvider, interceptorProvider, authInterceptorProvider);
  }

  public OkHttpClient fetchVouchers() {
    // Java evaluates the four get calls left to right, so the Application is resolved before the
    // interceptors and the authenticator. A null client from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideHttpClient(applicationProvider.get(), cacheProvider.get(), interceptorProvider.get(), authInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
