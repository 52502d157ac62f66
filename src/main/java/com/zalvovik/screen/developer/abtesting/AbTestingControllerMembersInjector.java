/*
 * Fills three AbTestingController fields through static setters. Each setter is a plain assignment
 * with no null check, so callers may invoke them in any order.
 */
package com.zalvovik.screen.developer.abtesting;

import com.zalvovik.domain.repository.impl.ExperimentsManager;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.ResourceManager;

/**
 * These static setters write AbTestingController fields directly. resourceManager receives a
 * ResourceManager and abTestRepository receives an ExperimentsManager.
 */
public final class AbTestingControllerMembersInjector {
  public static void injectUserPrefs(AbTestingController instance, AppPreferences2 userPrefs) {
    // userPrefs receives an AppPreferences2, the same type that DeveloperController's userPrefs
    // setter takes.
    instance.userPrefs = userPrefs;
  }

  public static void injectAbTestRepository(AbTestingController instance,
      ExperimentsManager abTestRepository) {
    instance.abTestRepository = abTestRepository;
  }

  public static void injectResourceManager(AbTestingController instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
