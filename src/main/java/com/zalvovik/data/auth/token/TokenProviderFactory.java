/*
 * Hands out a newly built OrderDtoMapper on each get call, with no dependencies.
 */
package com.zalvovik.data.auth.token;

import dagger.internal.Factory;

public final class TokenProviderFactory implements Factory<OrderDtoMapper> {
  /**
   * The lone, stateless instance that getInstance returns to every caller.
   */
  private static final TokenProviderFactory INSTANCE = new TokenProviderFactory();

  @Override
  public OrderDtoMapper get() {
    return createInstance();
  }

  public OrderDtoMapper createInstance() {
    return new OrderDtoMapper();
  }

  public static TokenProviderFactory getInstance() {
    return INSTANCE;
  }
}
