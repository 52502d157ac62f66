/*
 * Creates a new OrderToCacheMapper each time get runs, using the mapper's no-argument constructor.
 */
package com.zalvovik.data.auth.token;

import dagger.internal.Factory;

public final class TokenRefresherFactory implements Factory<OrderToCacheMapper> {
  /**
   * Holds no fields, so this one static instance is shared by all callers.
   */
  private static final TokenRefresherFactory INSTANCE = new TokenRefresherFactory();

  @Override
  public OrderToCacheMapper get() {
    return createInstance();
  }

  public OrderToCacheMapper createInstance() {
    return new OrderToCacheMapper();
  }

  public static TokenRefresherFactory getInstance() {
    return INSTANCE;
  }
}
