/*
 * Sets SettingsController's presenter and navigator fields through two static methods, each
 * assigning one field directly. injectMembers on an instance throws, so callers must use the
 * static methods, which can run in any order.
 */
package com.zalvovik.screen.profile.settings.view;

import dagger.MembersInjector;

import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.profile.settings.command.SettingsPresenter;

public final class SettingsControllerMembersInjector implements MembersInjector<SettingsController> {
  @Override
  public void injectMembers(SettingsController instance) {
    // Members are only set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(SettingsController instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(SettingsController instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
