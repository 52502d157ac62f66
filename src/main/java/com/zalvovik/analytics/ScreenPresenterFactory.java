/*
 * Dagger factory that builds a CompositeAnalyticsTracker from five tracker factories, each
 * supplied through its own javax.inject.Provider. The providers are stored by the constructor or
 * by create and are queried only when newInstance runs. As a result, every get builds a new
 * composite tracker and pulls each dependency at that moment rather than at construction.
 */
package com.zalvovik.analytics;

import com.zalvovik.analytics.adjust.AdjustTrackerFactory;
import com.zalvovik.di.analytics.AmplitudeTrackerFactory;
import com.zalvovik.analytics.firebase.FirebaseEventLoggerFactory;
import com.zalvovik.analytics.pushwoosh.PushwooshEventFactory;
import com.zalvovik.di.sync.TagLoggerFactory;

public final class ScreenPresenterFactory implements dagger.internal.Factory {
  /**
   * Field names do not match the types they carry, for example basketProvider yields
   * AmplitudeTrackerFactory, so match each field by its generic type.
   */
  private final javax.inject.Provider<AmplitudeTrackerFactory> basketProvider;

  private final javax.inject.Provider<AdjustTrackerFactory> analyticsProvider;

  private final javax.inject.Provider<PushwooshEventFactory> eventProvider;

  private final javax.inject.Provider<FirebaseEventLoggerFactory> storageProvider;

  private final javax.inject.Provider<TagLoggerFactory> configProvider;

  public ScreenPresenterFactory(
      javax.inject.Provider<AmplitudeTrackerFactory> basketProvider,
      javax.inject.Provider<AdjustTrackerFactory> analyticsProvider,
      javax.inject.Provider<PushwooshEventFactory> eventProvider,
      javax.inject.Provider<FirebaseEventLoggerFactory> storageProvider,
      javax.inject.Provider<TagLoggerFactory> configProvider) {
    this.basketProvider = basketProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventProvider = eventProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CompositeAnalyticsTracker newInstance() {
    // Each of the five providers is called once per invocation, in constructor-parameter order:
    // Amplitude, Adjust, Pushwoosh, Firebase, then the tag logger.
    return new CompositeAnalyticsTracker(basketProvider.get(), analyticsProvider.get(), eventProvider.get(), storageProvider.get(), configProvider.get());
  }

  public static ScreenPresenterFactory create(
      javax.inject.Provider<AmplitudeTrackerFactory> basketProvider,
      javax.inject.Provider<AdjustTrackerFactory> analyticsProvider,
      javax.inject.Provider<PushwooshEventFactory> eventProvider,
      javax.inject.Provider<FirebaseEventLoggerFactory> storageProvider,
      javax.inject.Provider<TagLoggerFactory> configProvider) {
    return new ScreenPresenterFactory(basketProvider, analyticsProvider, eventProvider, storageProvider, configProvider);
  }
}
