/*
 * Stateless factory shared through one static INSTANCE; get and provideEventTracker each return a
 * new PushwooshEventFactory built with no arguments.
 */
package com.zalvovik.analytics.pushwoosh;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<PushwooshEventFactory> {
  private static final TrackerFactory INSTANCE = new TrackerFactory();

  @Override
  public PushwooshEventFactory get() {
    return provideEventTracker();
  }

  public PushwooshEventFactory provideEventTracker() {
    return new PushwooshEventFactory();
  }

  public static TrackerFactory getInstance() {
    return INSTANCE;
  }
}
