/*
 * Writes the tag tracker and the session store into an InstallReceiver's fields, one static method
 * each, with no checks or shared state, overwriting any earlier value.
 */
package com.zalvovik;

import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.domain.preferences.SessionStore;

public final class InstallReceiverMembersInjector {
  public static void injectTagsAnalytics(InstallReceiver installReceiver,
                                          UserTagsTracker tagsAnalytics) {
    installReceiver.tagsAnalytics = tagsAnalytics;
  }

  public static void injectUserPreferences(InstallReceiver installReceiver,
                                             SessionStore userPreferences) {
    installReceiver.userPreferences = userPreferences;
  }
}
