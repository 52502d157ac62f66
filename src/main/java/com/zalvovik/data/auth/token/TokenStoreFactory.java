/*
 * Supplies a fresh OrderCacheMapper for every get call; the mapper takes no arguments.
 */
package com.zalvovik.data.auth.token;

import dagger.internal.Factory;

public final class TokenStoreFactory implements Factory<OrderCacheMapper> {
  /**
   * Stateless shared factory that getInstance returns instead of a new object.
   */
  private static final TokenStoreFactory INSTANCE = new TokenStoreFactory();

  @Override
  public OrderCacheMapper get() {
    return createInstance();
  }

  public OrderCacheMapper createInstance() {
    return new OrderCacheMapper();
  }

  public static TokenStoreFactory getInstance() {
    return INSTANCE;
  }
}
