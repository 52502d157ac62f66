/*
 * Builds ExperimentsManager objects for Dagger from five providers: settings, an experiments
 * loader, the auth repository, the session store and a placeholder cache. The constructor and
 * create only store the providers in fields, and nothing is resolved until get, which forwards to
 * newInstance. newInstance then reads every provider once and passes the results to the
 * ExperimentsManager constructor in a fixed order.
 */
package com.zalvovik.domain.repository.impl;

public final class ExperimentsManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.domain.repository.SettingsRepository2> settingsRepositoryProvider;

  private final javax.inject.Provider<com.zalvovik.domain.usecase.ExperimentsLoader> experimentsLoaderProvider;

  /**
   * The manager also gets a SessionStore directly through the next provider; whether that is the
   * same store an AuthRepository holds depends on how these providers are bound.
   */
  private final javax.inject.Provider<com.zalvovik.domain.repository.AuthRepository> authRepositoryProvider;

  private final javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider;

  private final javax.inject.Provider<com.zalvovik.data.cache.store.PlaceholderCache> placeholderCacheProvider;

  public ExperimentsManagerFactory(
      javax.inject.Provider<com.zalvovik.domain.repository.SettingsRepository2> settingsRepositoryProvider,
      javax.inject.Provider<com.zalvovik.domain.usecase.ExperimentsLoader> experimentsLoaderProvider,
      javax.inject.Provider<com.zalvovik.domain.repository.AuthRepository> authRepositoryProvider,
      javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.PlaceholderCache> placeholderCacheProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.experimentsLoaderProvider = experimentsLoaderProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.placeholderCacheProvider = placeholderCacheProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public ExperimentsManager newInstance() {
    // Each call yields a new manager, and the argument order must match its constructor, with
    // settings first and the placeholder cache last.
    return new ExperimentsManager(settingsRepositoryProvider.get(), experimentsLoaderProvider.get(), authRepositoryProvider.get(), sessionStoreProvider.get(), placeholderCacheProvider.get());
  }

  public static ExperimentsManagerFactory create(
      javax.inject.Provider<com.zalvovik.domain.repository.SettingsRepository2> settingsRepositoryProvider,
      javax.inject.Provider<com.zalvovik.domain.usecase.ExperimentsLoader> experimentsLoaderProvider,
      javax.inject.Provider<com.zalvovik.domain.repository.AuthRepository> authRepositoryProvider,
      javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider,
      javax.inject.Provider<com.zalvovik.data.cache.store.PlaceholderCache> placeholderCacheProvider) {
    return new ExperimentsManagerFactory(settingsRepositoryProvider, experimentsLoaderProvider, authRepositoryProvider, sessionStoreProvider, placeholderCacheProvider);
  }
}
