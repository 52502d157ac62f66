/*
 * Assembles AccessTokenRepository objects from three providers: the CloudApi, the SessionStore and
 * a BehaviorTokenProvider, the type ApiModuleFactory makes with no dependencies. create() reads
 * all three providers on each call and builds a new repository, and get() just forwards to it.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.cloud.api.factory.BehaviorTokenProvider;
import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CloudRemoteFactory implements Factory<AccessTokenRepository> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<SessionStore> domainProvider;

  private final Provider<BehaviorTokenProvider> clientProvider;

  public CloudRemoteFactory(Provider<CloudApi> apiProvider,
      Provider<SessionStore> domainProvider,
      Provider<BehaviorTokenProvider> clientProvider) {
    this.apiProvider = apiProvider;
    this.domainProvider = domainProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AccessTokenRepository get() {
    return create();
  }

  public AccessTokenRepository create() {
    return new AccessTokenRepository(apiProvider.get(), domainProvider.get(), clientProvider.get());
  }

  /**
   * Wraps providers without calling them, so it can be built before their values exist.
   */
  public static CloudRemoteFactory newFactory(Provider<CloudApi> apiProvider,
      Provider<SessionStore> domainProvider, Provider<BehaviorTokenProvider> clientProvider) {
    return new CloudRemoteFactory(apiProvider, domainProvider, clientProvider);
  }
}
