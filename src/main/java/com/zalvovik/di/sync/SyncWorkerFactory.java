/*
 * Builds TagLoggerFactory objects from a CompositeUserTagsTracker, a SessionStore and a
 * SessionMinutesUpdater, each supplied by its own injected provider and passed to the constructor
 * in that order.
 */
package com.zalvovik.di.sync;

import com.zalvovik.analytics.CompositeUserTagsTracker;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.factories.preferences.SessionMinutesUpdater;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncWorkerFactory implements Factory<TagLoggerFactory> {
  private final Provider<CompositeUserTagsTracker> settingsProvider;

  private final Provider<SessionStore> repositoryProvider;

  private final Provider<SessionMinutesUpdater> timeProvider;

  public SyncWorkerFactory(
      Provider<CompositeUserTagsTracker> settingsProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<SessionMinutesUpdater> timeProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TagLoggerFactory get() {
    return create();
  }

  /**
   * Resolves all three providers on every call, so each TagLoggerFactory receives whatever
   * instances the providers hand out at that moment.
   */
  public TagLoggerFactory create() {
    return new TagLoggerFactory(settingsProvider.get(), repositoryProvider.get(), timeProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three providers.
   */
  public static SyncWorkerFactory of(Provider<CompositeUserTagsTracker> settingsProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<SessionMinutesUpdater> timeProvider) {
    return new SyncWorkerFactory(settingsProvider, repositoryProvider, timeProvider);
  }
}
