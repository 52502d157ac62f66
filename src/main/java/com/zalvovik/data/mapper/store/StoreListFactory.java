/*
 * Dagger factory held as one shared instance that keeps no state; get() and create() build a new
 * FeedItemToCacheMapper every call.
 */
package com.zalvovik.data.mapper.store;

public final class StoreListFactory implements dagger.internal.Factory {
  private static final StoreListFactory INSTANCE = new StoreListFactory();

  @Override
  public Object get() {
    return create();
  }

  public FeedItemToCacheMapper create() {
    return new FeedItemToCacheMapper();
  }

  public static StoreListFactory getInstance() {
    return INSTANCE;
  }
}
