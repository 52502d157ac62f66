package com.zalvovik.domain.repository.impl;

/**
 * Each get() yields a new AuthRepositoryImpl built from whatever the held source returns at that
 * moment.
 */
public final class AuthRepositoryImplFactory implements a.a.c_2 {
  private final javax.a.a_2<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider;

  public AuthRepositoryImplFactory(
      javax.a.a_2<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public AuthRepositoryImpl newInstance() {
    // The source's get() runs on every call, never at construction.
    return new AuthRepositoryImpl(sessionStoreProvider.get());
  }

  public static AuthRepositoryImplFactory create(
      javax.a.a_2<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider) {
    return new AuthRepositoryImplFactory(sessionStoreProvider);
  }
}
