/*
 * Supplies a BadgeListMapper by calling the application module's provideLocale with a Context from
 * an injected provider.
 */
package com.zalvovik.di;

import android.content.Context;

import com.zalvovik.data.badges.BadgeListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreProvider implements Factory<BadgeListMapper> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Context> contextProvider;

  public DataStoreProvider(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgeListMapper get() {
    return provideDataStore();
  }

  public static DataStoreProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    return new DataStoreProvider(module, contextProvider);
  }

  /**
   * The returned object comes from provideLocale, so that module method decides how the mapper is
   * built; a null result throws a NullPointerException with the message shown.
   */
  public BadgeListMapper provideDataStore() {
    return Preconditions.checkNotNull(module.provideLocale(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
