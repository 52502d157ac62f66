package com.zalvovik.domain.auth;

import com.zalvovik.domain.repository.SettingsRepository;
import javax.a.a_2;

/**
 * Builds SyncAbTestsUseCase. Its AccessTokenUseCase and FuserRepository inputs are the types
 * CacheFactory and NetworkFactory build.
 */
public final class SessionFactory implements a.a.c_2 {
  private final a_2<SettingsRepository> contextProvider;

  private final a_2<AccessTokenUseCase> fetcherProvider;

  private final a_2<FuserRepository> cacheProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public SessionFactory(a_2<SettingsRepository> contextProvider, a_2<AccessTokenUseCase> fetcherProvider, a_2<FuserRepository> cacheProvider) {
    this.contextProvider = contextProvider;
    this.fetcherProvider = fetcherProvider;
    this.cacheProvider = cacheProvider;
  }

  public SyncAbTestsUseCase createInstance() {
    // All three providers are read per call, so nothing is held between instances.
    return new SyncAbTestsUseCase(this.contextProvider.get(), this.fetcherProvider.get(), this.cacheProvider.get());
  }

  public static SessionFactory create(a_2<SettingsRepository> contextProvider, a_2<AccessTokenUseCase> fetcherProvider, a_2<FuserRepository> cacheProvider) {
    return new SessionFactory(contextProvider, fetcherProvider, cacheProvider);
  }
}
