/*
 * Makes UserBonusesRepository objects from a CartRemoteSource, a NotificationCache and an
 * AuthRepository. Each get() goes to create(), which reads all three providers in that order and
 * builds a new repository.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.data.cache.store.NotificationCache;
import com.zalvovik.data.cloud.sources.CartRemoteSource;
import com.zalvovik.domain.repository.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchUseCaseFactory implements Factory<UserBonusesRepository> {
  private final Provider<CartRemoteSource> cloudProvider;

  private final Provider<NotificationCache> cacheProvider;

  /**
   * Holds the AuthRepository, passed as the repository's third argument.
   */
  private final Provider<AuthRepository> domainProvider;

  public SearchUseCaseFactory(Provider<CartRemoteSource> cloudProvider,
      Provider<NotificationCache> cacheProvider, Provider<AuthRepository> domainProvider) {
    this.cloudProvider = cloudProvider;
    this.cacheProvider = cacheProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public UserBonusesRepository get() {
    return create();
  }

  public UserBonusesRepository create() {
    return new UserBonusesRepository(cloudProvider.get(), cacheProvider.get(), domainProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read until a repository is requested.
   */
  public static SearchUseCaseFactory newFactory(Provider<CartRemoteSource> cloudProvider,
      Provider<NotificationCache> cacheProvider, Provider<AuthRepository> domainProvider) {
    return new SearchUseCaseFactory(cloudProvider, cacheProvider, domainProvider);
  }
}
