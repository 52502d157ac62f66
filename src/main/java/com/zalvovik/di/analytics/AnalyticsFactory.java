/*
 * Shares one stateless INSTANCE; get and create each construct a new AmplitudeTrackerFactory with
 * no arguments, so no dependencies are injected into it.
 */
package com.zalvovik.di.analytics;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<AmplitudeTrackerFactory> {
  private static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

  @Override
  public AmplitudeTrackerFactory get() {
    return create();
  }

  public AmplitudeTrackerFactory create() {
    return new AmplitudeTrackerFactory();
  }

  public static AnalyticsFactory getInstance() {
    return INSTANCE;
  }
}
