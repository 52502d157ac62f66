/*
 * Hands out a fresh CategoryTreeCacheImpl on each get call; the cache needs no constructor
 * arguments.
 */
package com.zalvovik.data.cache.impl;

import dagger.internal.Factory;

public final class CacheMapperFactory implements Factory<CategoryTreeCacheImpl> {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final CacheMapperFactory INSTANCE = new CacheMapperFactory();

  @Override
  public CategoryTreeCacheImpl get() {
    return createInstance();
  }

  public CategoryTreeCacheImpl createInstance() {
    return new CategoryTreeCacheImpl();
  }

  public static CacheMapperFactory getInstance() {
    return INSTANCE;
  }
}
