/*
 * Dagger factory that builds a new AdjustTrackerFactory on each get, reading AppPreferences2 from
 * its provider at build time rather than when this factory is created.
 */
package com.zalvovik.analytics.adjust;

import com.zalvovik.domain.preferences.AppPreferences2;

public final class TrackerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AppPreferences2> provider;

  public TrackerFactory(javax.inject.Provider<AppPreferences2> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public AdjustTrackerFactory newInstance() {
    return new AdjustTrackerFactory(provider.get());
  }

  public static TrackerFactory create(javax.inject.Provider<AppPreferences2> provider) {
    return new TrackerFactory(provider);
  }
}
