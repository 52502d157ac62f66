/*
 * Produces the Navigator from ActivityModule.provideNavigator, passing it the AppPreferences taken
 * from its provider. The instance method get and the static proxyProvideNavigator make the same
 * module call with the same null check. The difference is that get fetches the preferences itself,
 * while the proxy takes a module and preferences that are already resolved.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.screen.core.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<Navigator> {
  private final ActivityModule module;

  private final Provider<AppPreferences> appPrefsProvider;

  public PresenterFactory(ActivityModule module, Provider<AppPreferences> appPrefsProvider) {
    this.module = module;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(module.provideNavigator(appPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterFactory create(ActivityModule module,
      Provider<AppPreferences> appPrefsProvider) {
    return new PresenterFactory(module, appPrefsProvider);
  }

  /**
   * Lets a caller that already holds the module and the preferences get a Navigator without
   * building a factory or a Provider. A null from the module still throws.
   */
  public static Navigator proxyProvideNavigator(ActivityModule instance,
      AppPreferences appPrefs) {
    return Preconditions.checkNotNull(instance.provideNavigator(appPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
