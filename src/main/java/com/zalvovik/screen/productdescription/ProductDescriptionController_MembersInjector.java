/*
 * Static setters that put a navigator and two preference objects into a
 * ProductDescriptionController, each writing one field.
 */
package com.zalvovik.screen.productdescription;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.navigation.Navigator;


public final class ProductDescriptionController_MembersInjector {
  public static void injectScreenNavigator(ProductDescriptionController instance,
                                           Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the AppPreferences2 argument in userPrefs; injectAnalytics below stores the
   * AppPreferences argument in appPrefs.
   */
  public static void injectInteractor(ProductDescriptionController instance,
                                      AppPreferences2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAnalytics(ProductDescriptionController instance,
                                     AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
