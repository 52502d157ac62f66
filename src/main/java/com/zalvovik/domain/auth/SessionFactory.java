/*
 * Dagger factory that builds a SyncAbTestsUseCase from a SettingsRepository, an AccessTokenUseCase
 * and a FuserRepository, the latter two being the types CacheFactory and NetworkFactory in this
 * package construct.
 */
package com.zalvovik.domain.auth;

import com.zalvovik.domain.repository.SettingsRepository;
import javax.inject.Provider;

public final class SessionFactory implements dagger.internal.Factory {
  /**
   * contextProvider supplies the SettingsRepository, fetcherProvider the AccessTokenUseCase and
   * cacheProvider the FuserRepository.
   */
  private final Provider<SettingsRepository> contextProvider;

  private final Provider<AccessTokenUseCase> fetcherProvider;

  private final Provider<FuserRepository> cacheProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public SessionFactory(Provider<SettingsRepository> contextProvider, Provider<AccessTokenUseCase> fetcherProvider, Provider<FuserRepository> cacheProvider) {
    this.contextProvider = contextProvider;
    this.fetcherProvider = fetcherProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Providers are read in that order on each call, and each call returns a new use case.
   */
  public SyncAbTestsUseCase createInstance() {
    return new SyncAbTestsUseCase(this.contextProvider.get(), this.fetcherProvider.get(), this.cacheProvider.get());
  }

  public static SessionFactory create(Provider<SettingsRepository> contextProvider, Provider<AccessTokenUseCase> fetcherProvider, Provider<FuserRepository> cacheProvider) {
    return new SessionFactory(contextProvider, fetcherProvider, cacheProvider);
  }
}
