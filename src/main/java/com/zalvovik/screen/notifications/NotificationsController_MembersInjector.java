/*
 * Sets four dependencies on a notifications controller by direct field assignment. The four
 * methods share the name injectDependency and differ only in parameter type, so the compiler picks
 * one from the static type of the second argument. A bare null argument would be ambiguous and
 * would not compile.
 */
package com.zalvovik.screen.notifications;

import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.impl.NotificationRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.navigation.Navigator;

public final class NotificationsController_MembersInjector {

  public static void injectDependency(NotificationsController instance,
      NotificationRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }

  public static void injectDependency(NotificationsController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDependency(NotificationsController instance,
      SessionStore userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDependency(NotificationsController instance,
      AuthRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
