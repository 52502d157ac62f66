/*
 * Supplies a new CartCacheImpl for every get call; the cache is built with no dependencies.
 */
package com.zalvovik.data.cache.impl;

import dagger.internal.Factory;

public final class CacheHelperFactory implements Factory<CartCacheImpl> {
  /**
   * Stateless factory, so this single instance is shared.
   */
  private static final CacheHelperFactory INSTANCE = new CacheHelperFactory();

  @Override
  public CartCacheImpl get() {
    return createInstance();
  }

  public CartCacheImpl createInstance() {
    return new CartCacheImpl();
  }

  public static CacheHelperFactory getInstance() {
    return INSTANCE;
  }
}
