/*
 * Hands a MainActivity its dependencies by writing them straight into its fields, one static
 * method per field. The fields must therefore be reachable from this package rather than private.
 * The methods share no state and need no set order, so a caller can set one field alone, and a
 * null argument is stored as given with no check.
 */
package com.zalvovik.screen.activities.view;

import com.zalvovik.di.session.UserStatsStore;
import com.zalvovik.domain.repository.MapRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.activities.components.MainPresenter;
import com.zalvovik.screen.core.ResourceManager;

/**
 * Each static method writes exactly one MainActivity field, the one it is named after.
 */
public final class MainActivityMembersInjector {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionRepository(MainActivity instance, MapRepository permissionRepository) {
    instance.permissionRepository = permissionRepository;
  }

  public static void injectSessionStore(MainActivity instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectAppPreferences(MainActivity instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectResourceManager(MainActivity instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectUserPropertiesUpdater(MainActivity instance, UserStatsStore userPropertiesUpdater) {
    instance.userPropertiesUpdater = userPropertiesUpdater;
  }
}
