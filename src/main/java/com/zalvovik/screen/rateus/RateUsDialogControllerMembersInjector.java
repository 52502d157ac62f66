/*
 * Assigns RateUsDialogController's userPrefs, analytics and navigator fields, one per static
 * method. Calling injectMembers on an instance throws UnsupportedOperationException, so only the
 * static methods can set these fields.
 */
package com.zalvovik.screen.rateus;

import dagger.MembersInjector;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.navigation.Navigator;

public final class RateUsDialogControllerMembersInjector implements MembersInjector<RateUsDialogController> {
  @Override
  public void injectMembers(RateUsDialogController instance) {
    // Members are only set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  /**
   * Despite the method name, the argument is an AppPreferences2 and is stored in the userPrefs
   * field.
   */
  public static void injectRepository(RateUsDialogController instance, AppPreferences2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(RateUsDialogController instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigator(RateUsDialogController instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
