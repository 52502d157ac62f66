package com.zalvovik.analytics.adjust;

import com.zalvovik.domain.preferences.AppPreferences2;

public final class TrackerFactory implements a.a.c_2 {
  private final javax.a.a_2<AppPreferences2> provider;

  public TrackerFactory(javax.a.a_2<AppPreferences2> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Reads the provider on each call, so each AdjustTrackerFactory gets whatever it returns then.
   */
  public AdjustTrackerFactory newInstance() {
    return new AdjustTrackerFactory(provider.get());
  }

  public static TrackerFactory create(javax.a.a_2<AppPreferences2> provider) {
    return new TrackerFactory(provider);
  }
}
