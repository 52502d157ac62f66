/*
 * Wraps a TokenProvider provider and builds an AccessTokenAuthenticator from it on each get() or
 * create() call.
 */
package com.zalvovik.data.cloud.api.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<AccessTokenAuthenticator> {
  private final Provider<TokenProvider> clientProvider;

  public ApiServiceFactory(Provider<TokenProvider> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AccessTokenAuthenticator get() {
    return create();
  }

  /**
   * The token provider is read here, when the authenticator is made, not when the factory is
   * built.
   */
  public AccessTokenAuthenticator create() {
    return new AccessTokenAuthenticator(clientProvider.get());
  }

  public static ApiServiceFactory newFactory(Provider<TokenProvider> clientProvider) {
    return new ApiServiceFactory(clientProvider);
  }
}
