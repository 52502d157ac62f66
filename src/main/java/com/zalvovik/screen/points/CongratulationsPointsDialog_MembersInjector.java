/*
 * Writes dependencies directly into a CongratulationsPointsDialog's fields: one static method sets
 * userPrefs and the other sets navigator, each replacing whatever the field held before.
 */
package com.zalvovik.screen.points;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.navigation.Navigator;

public final class CongratulationsPointsDialog_MembersInjector {
  public static void injectPresenter(CongratulationsPointsDialog instance,
      AppPreferences2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectRouter(CongratulationsPointsDialog instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
