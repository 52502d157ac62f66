package com.zalvovik.analytics;

import com.zalvovik.analytics.adjust.AdjustTrackerFactory;
import com.zalvovik.di.analytics.AmplitudeTrackerFactory;
import com.zalvovik.analytics.firebase.FirebaseEventLoggerFactory;
import com.zalvovik.analytics.pushwoosh.PushwooshEventFactory;
import com.zalvovik.di.sync.TagLoggerFactory;

public final class ScreenPresenterFactory implements a.a.c_2 {
  /**
   * Field names do not describe what they supply: basketProvider yields AmplitudeTrackerFactory
   * and analyticsProvider yields AdjustTrackerFactory, so go by the type.
   */
  private final javax.a.a_2<AmplitudeTrackerFactory> basketProvider;

  private final javax.a.a_2<AdjustTrackerFactory> analyticsProvider;

  private final javax.a.a_2<PushwooshEventFactory> eventProvider;

  private final javax.a.a_2<FirebaseEventLoggerFactory> storageProvider;

  private final javax.a.a_2<TagLoggerFactory> configProvider;

  public ScreenPresenterFactory(
      javax.a.a_2<AmplitudeTrackerFactory> basketProvider,
      javax.a.a_2<AdjustTrackerFactory> analyticsProvider,
      javax.a.a_2<PushwooshEventFactory> eventProvider,
      javax.a.a_2<FirebaseEventLoggerFactory> storageProvider,
      javax.a.a_2<TagLoggerFactory> configProvider) {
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

  /**
   * Calls get() on all five providers every time, so nothing is cached here. The argument order
   * must match the CompositeAnalyticsTracker constructor.
   */
  public CompositeAnalyticsTracker newInstance() {
    return new CompositeAnalyticsTracker(basketProvider.get(), analyticsProvider.get(), eventProvider.get(), storageProvider.get(), configProvider.get());
  }

  /**
   * Same as the constructor, so the parameter order must stay the one newInstance passes on.
   */
  public static ScreenPresenterFactory create(
      javax.a.a_2<AmplitudeTrackerFactory> basketProvider,
      javax.a.a_2<AdjustTrackerFactory> analyticsProvider,
      javax.a.a_2<PushwooshEventFactory> eventProvider,
      javax.a.a_2<FirebaseEventLoggerFactory> storageProvider,
      javax.a.a_2<TagLoggerFactory> configProvider) {
    return new ScreenPresenterFactory(basketProvider, analyticsProvider, eventProvider, storageProvider, configProvider);
  }
}
