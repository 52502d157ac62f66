/*
 * Supplies PushwooshTagsSinkFactory objects by pulling a SessionStore and a TypedPreferences from
 * two injected providers and passing them, in that order, to its constructor. The static of method
 * and the constructor are equivalent ways to wire it.
 */
package com.zalvovik.analytics.pushwoosh;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.preferences.TypedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PushwooshTagsSinkFactory> {
  private final Provider<SessionStore> repositoryProvider;

  private final Provider<TypedPreferences> trackerProvider;

  public RepositoryFactory(
      Provider<SessionStore> repositoryProvider,
      Provider<TypedPreferences> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PushwooshTagsSinkFactory get() {
    return create();
  }

  /**
   * Resolves both providers afresh on every call, so a new sink factory is built each time.
   */
  public PushwooshTagsSinkFactory create() {
    return new PushwooshTagsSinkFactory(repositoryProvider.get(), trackerProvider.get());
  }

  public static RepositoryFactory of(Provider<SessionStore> repositoryProvider,
      Provider<TypedPreferences> trackerProvider) {
    return new RepositoryFactory(repositoryProvider, trackerProvider);
  }
}
