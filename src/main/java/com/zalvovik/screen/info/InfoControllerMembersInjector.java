/*
 * Assigns a navigator, a product selection subject, app preferences and an auth repository to an
 * InfoController, one static method per dependency. The methods share no state and do not depend
 * on each other's order. Each overwrites its field on every call without checking the value, so
 * null is stored as given.
 */
package com.zalvovik.screen.info;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.product.clicks.ProductSelectionSubject;


/**
 * Static setters, one field each, named after the field they set.
 */
public final class InfoControllerMembersInjector {
  public static void injectNavigator(InfoController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClicks(InfoController instance, ProductSelectionSubject clicks) {
    instance.clicks = clicks;
  }

  public static void injectAppPrefs(InfoController instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  /**
   * The userRepository field receives an AuthRepository.
   */
  public static void injectUserRepository(InfoController instance, AuthRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
