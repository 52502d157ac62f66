/*
 * Supplies AppDatabase by passing the Context from an injected provider to the application
 * module's provideAppDatabase.
 */
package com.zalvovik.di;

import android.content.Context;

import com.zalvovik.data.cache.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseProvider implements Factory<AppDatabase> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both arguments are kept as given; the Context is not resolved until get is called.
   */
  public AppDatabaseProvider(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase();
  }

  public static AppDatabaseProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    return new AppDatabaseProvider(module, contextProvider);
  }

  /**
   * A null database from the module raises a NullPointerException with the message below rather
   * than returning null.
   */
  public AppDatabase provideAppDatabase() {
    return Preconditions.checkNotNull(module.provideAppDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
