/*
 * Hands a TimeIsUpController its Navigator by writing the field directly.
 */
package com.zalvovik.screen.timeisup;

import com.zalvovik.screen.core.navigation.Navigator;

public final class TimeIsUpControllerInjector {
  public static void injectNavigator(TimeIsUpController target, Navigator navigator) {
    target.navigator = navigator;
  }
}
