package com.zalvovik.data.cloud.repository;

import com.zalvovik.screen.core.ResourceManager;

/**
 * Writes the field directly, so screenContext must remain at least package-visible.
 */
public final class CloudScreenInjector {
  // Sets the field that the repository's constructor does not take.
  public static void injectScreen(CountryRepository instance, ResourceManager screenContext) {
    instance.screenContext = screenContext;
  }
}
