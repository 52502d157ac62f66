/*
 * Builds a CategoryCacheImpl in two stages: the constructor receives only the CacheDatabase, then
 * CacheFileMembersInjector assigns the CategoryToEntityMapper and EntityToCategoryMapper fields.
 * All three dependencies come from providers called on each get, so each call yields a freshly
 * wired object.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;
import com.zalvovik.data.mapper.catalog.CategoryToEntityMapper;
import com.zalvovik.data.mapper.catalog.EntityToCategoryMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheFileDaoFactory implements Factory<CategoryCacheImpl> {
  private final Provider<CacheDatabase> database;

  private final Provider<CategoryToEntityMapper> fileStore;

  private final Provider<EntityToCategoryMapper> fileInfo;

  public CacheFileDaoFactory(Provider<CacheDatabase> database,
      Provider<CategoryToEntityMapper> fileStore, Provider<EntityToCategoryMapper> fileInfo) {
    this.database = database;
    this.fileStore = fileStore;
    this.fileInfo = fileInfo;
  }

  @Override
  public CategoryCacheImpl get() {
    return createInstance();
  }

  public CategoryCacheImpl createInstance() {
    // The constructor runs before the mapper fields are assigned below, so code inside it cannot
    // rely on the mappers passed by this factory.
    CategoryCacheImpl instance = new CategoryCacheImpl(database.get());
    CacheFileMembersInjector.injectStore(instance, fileStore.get());
    CacheFileMembersInjector.injectInfo(instance, fileInfo.get());
    // Returned only after both fields are set, so this path never hands out a half-wired instance.
    return instance;
  }

  public static CacheFileDaoFactory create(Provider<CacheDatabase> database,
      Provider<CategoryToEntityMapper> fileStore, Provider<EntityToCategoryMapper> fileInfo) {
    return new CacheFileDaoFactory(database, fileStore, fileInfo);
  }
}
