/*
 * Builds an OkHttpClient from a SessionStore and an AuthRepository by passing both to the module's
 * provideAuthClient. The two providers are read in argument order, session store first, each time
 * get or fetchVouchers runs, and no client is cached here.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Supplies the SessionStore, passed first to provideAuthClient.
   */
  private final Provider<SessionStore> tokenProvider;

  /**
   * Supplies the AuthRepository, passed second to provideAuthClient.
   */
  private final Provider<AuthRepository> interceptorProvider;

  public HttpClientProvider(ApiModule module, Provider<SessionStore> tokenProvider,
      Provider<AuthRepository> interceptorProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return fetchVouchers();
  }

  public static HttpClientProvider create(ApiModule module,
      Provider<SessionStore> tokenProvider, Provider<AuthRepository> interceptorProvider) {
    return new HttpClientProvider(module, tokenProvider, interceptorProvider);
  }

  public OkHttpClient fetchVouchers() {
    return Preconditions.checkNotNull(module.provideAuthClient(tokenProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
