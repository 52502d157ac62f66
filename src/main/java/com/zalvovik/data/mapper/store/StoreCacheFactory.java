/*
 * Dagger factory held as one shared instance that keeps no state; get() and create() build a new
 * RecentProductMapper every call.
 */
package com.zalvovik.data.mapper.store;

public final class StoreCacheFactory implements dagger.internal.Factory {
  private static final StoreCacheFactory INSTANCE = new StoreCacheFactory();

  @Override
  public Object get() {
    return create();
  }

  public RecentProductMapper create() {
    return new RecentProductMapper();
  }

  public static StoreCacheFactory getInstance() {
    return INSTANCE;
  }
}
