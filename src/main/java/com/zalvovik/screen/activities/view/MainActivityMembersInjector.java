package com.zalvovik.screen.activities.view;

import com.zalvovik.di.session.UserStatsStore;
import com.zalvovik.domain.repository.MapRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.activities.components.MainPresenter;
import com.zalvovik.screen.core.ResourceManager;

/**
 * Each static method writes exactly one MainActivity field. Which field is set follows from the
 * body, not the method name: injectAnalytics sets mapRepository, and injectRouter sets
 * resourceManager.
 */
public final class MainActivityMembersInjector {
  /**
   * No null check, so a null argument is stored as is.
   */
  public static void injectNavigator(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MainActivity instance, MapRepository permissionRepository) {
    instance.permissionRepository = permissionRepository;
  }

  public static void injectPreferences(MainActivity instance, SessionStore preferences) {
    instance.sessionStore = preferences;
  }

  public static void injectAppPreferences(MainActivity instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectRouter(MainActivity instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectPermissions(MainActivity instance, UserStatsStore userPropertiesUpdater) {
    instance.userPropertiesUpdater = userPropertiesUpdater;
  }
}
