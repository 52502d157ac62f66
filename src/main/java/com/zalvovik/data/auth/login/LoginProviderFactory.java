/*
 * Supplies ProductItemMapper objects through Dagger's Factory interface, with a new mapper built
 * on every get call.
 */
package com.zalvovik.data.auth.login;

import dagger.internal.Factory;

public final class LoginProviderFactory implements Factory<ProductItemMapper> {
  /**
   * Holds no state, so one shared factory serves every caller.
   */
  private static final LoginProviderFactory INSTANCE = new LoginProviderFactory();

  @Override
  public ProductItemMapper get() {
    return createInstance();
  }

  public ProductItemMapper createInstance() {
    return new ProductItemMapper();
  }

  public static LoginProviderFactory getInstance() {
    return INSTANCE;
  }
}
