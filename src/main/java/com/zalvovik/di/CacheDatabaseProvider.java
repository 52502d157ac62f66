/*
 * Supplies CacheDatabase by passing the Context from an injected provider to the application
 * module's provideCacheDatabase, mirroring the AppDatabase provider with a different module
 * method.
 */
package com.zalvovik.di;

import android.content.Context;

import com.zalvovik.data.cache.database.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheDatabaseProvider implements Factory<CacheDatabase> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Context> contextProvider;

  public CacheDatabaseProvider(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDatabase get() {
    return provideCacheDatabase();
  }

  public static CacheDatabaseProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    return new CacheDatabaseProvider(module, contextProvider);
  }

  /**
   * Each call re-reads the Context provider and calls the module again; a null database is
   * rejected by checkNotNull with a NullPointerException.
   */
  public CacheDatabase provideCacheDatabase() {
    return Preconditions.checkNotNull(module.provideCacheDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
