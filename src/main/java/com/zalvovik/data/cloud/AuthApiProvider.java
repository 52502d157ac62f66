/*
 * Turns a BehaviorTokenProvider into the TokenProvider that Dagger injects: fetchVouchers pulls
 * one client from clientProvider and passes it to the module's toConnector, and get simply
 * forwards to it.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.factory.BehaviorTokenProvider;
import com.zalvovik.data.cloud.api.factory.TokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthApiProvider implements Factory<TokenProvider> {
  private final ApiModule module;

  private final Provider<BehaviorTokenProvider> clientProvider;

  public AuthApiProvider(ApiModule module, Provider<BehaviorTokenProvider> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TokenProvider get() {
    return fetchVouchers();
  }

  public static AuthApiProvider create(ApiModule module,
      Provider<BehaviorTokenProvider> clientProvider) {
    return new AuthApiProvider(module, clientProvider);
  }

  public TokenProvider fetchVouchers() {
    // clientProvider.get() runs on every call, so whether the same client is reused depends on how
    // that provider is scoped. A null result from toConnector ends in a NullPointerException.
    return Preconditions.checkNotNull(module.toConnector(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
