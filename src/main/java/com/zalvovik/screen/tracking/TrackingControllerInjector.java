/*
 * Gives a TrackingController its analytics tracker and order repository through two static setters
 * that assign its fields directly, and both must run before the controller reads either field.
 */
package com.zalvovik.screen.tracking;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.OrderRepository2;

public final class TrackingControllerInjector {
  public static void injectAnalytics(TrackingController target, AnalyticsTracker analytics) {
    target.analytics = analytics;
  }

  public static void injectOrdersRepository(TrackingController target, OrderRepository2 ordersRepository) {
    target.ordersRepository = ordersRepository;
  }
}
