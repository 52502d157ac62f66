/*
 * Single static setter that stores an AnalyticsTracker in the StoreConfirmationController's
 * analytics field.
 */
package com.zalvovik.screen.profile.scanner.view;

import com.zalvovik.analytics.AnalyticsTracker;


public final class StoreConfirmationController_MembersInjector {
  public static void injectAnalytics(StoreConfirmationController instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
