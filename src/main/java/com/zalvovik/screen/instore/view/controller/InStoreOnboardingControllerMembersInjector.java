/*
 * Assigns preferences, a navigator and an analytics tracker to an InStoreOnboardingController
 * through three independent static setters.
 */
package com.zalvovik.screen.instore.view.controller;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.screen.core.navigation.Navigator;


public final class InStoreOnboardingControllerMembersInjector {
  /**
   * The config parameter is stored in the appPrefs field.
   */
  public static void injectConfig(InStoreOnboardingController instance, AppPreferences config) {
    instance.appPrefs = config;
  }

  /**
   * injectRouter stores its Navigator in the navigator field.
   */
  public static void injectRouter(InStoreOnboardingController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(InStoreOnboardingController instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
