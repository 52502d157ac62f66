/*
 * Supplies AuthRepositoryImpl objects to Dagger, each built around the SessionStore that the held
 * provider returns at the moment get or newInstance is called.
 */
package com.zalvovik.domain.repository.impl;

public final class AuthRepositoryImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider;

  public AuthRepositoryImplFactory(
      javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public AuthRepositoryImpl newInstance() {
    // A new repository is created on each call, and the factory keeps no result.
    return new AuthRepositoryImpl(sessionStoreProvider.get());
  }

  public static AuthRepositoryImplFactory create(
      javax.inject.Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider) {
    return new AuthRepositoryImplFactory(sessionStoreProvider);
  }
}
