/*
 * Assigns mapper fields on an already constructed CategoryCacheImpl by writing them directly, so
 * those fields must be visible within this package.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.mapper.catalog.CategoryToEntityMapper;
import com.zalvovik.data.mapper.catalog.EntityToCategoryMapper;

public final class CacheFileMembersInjector {
  public static void injectStore(CategoryCacheImpl instance,
      CategoryToEntityMapper categoryToEntityMapper) {
    // Overwrites any earlier value; the argument is stored as given, without checks.
    instance.categoryToEntityMapper = categoryToEntityMapper;
  }

  public static void injectInfo(CategoryCacheImpl instance,
      EntityToCategoryMapper entityToCategoryMapper) {
    instance.entityToCategoryMapper = entityToCategoryMapper;
  }
}
