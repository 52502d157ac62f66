/*
 * Builds ScreenDependencies for a Dagger graph from an Android Resources provider and an
 * AppPreferences provider. Both are stored at construction and resolved in that order on each
 * get() to create a new ScreenDependencies.
 */
package com.zalvovik.screen.core.filter;

import android.content.res.Resources;

import com.zalvovik.domain.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<ScreenDependencies> {
  private final Provider<Resources> resourcesProvider;

  /**
   * This is AppPreferences, a different type from the AppPreferences2 taken by the product slider
   * mapper factories.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public ProviderFactory(Provider<Resources> resourcesProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ScreenDependencies get() {
    return new ScreenDependencies(resourcesProvider.get(), appPreferencesProvider.get());
  }

  public static ProviderFactory create(Provider<Resources> resourcesProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ProviderFactory(resourcesProvider, appPreferencesProvider);
  }
}
