/*
 * Hands out a fresh ProductCacheMapper on each get call, using its no-argument constructor.
 */
package com.zalvovik.data.auth.login;

import dagger.internal.Factory;

public final class LoginValidatorFactory implements Factory<ProductCacheMapper> {
  /**
   * Shared stateless instance returned by getInstance, so callers need not allocate a factory.
   */
  private static final LoginValidatorFactory INSTANCE = new LoginValidatorFactory();

  @Override
  public ProductCacheMapper get() {
    return createInstance();
  }

  public ProductCacheMapper createInstance() {
    return new ProductCacheMapper();
  }

  public static LoginValidatorFactory getInstance() {
    return INSTANCE;
  }
}
