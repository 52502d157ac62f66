/*
 * Supplies a new FilterValueMapper on each get call; the mapper takes no constructor arguments.
 */
package com.zalvovik.data.auth.login;

import dagger.internal.Factory;

public final class LoginStoreFactory implements Factory<FilterValueMapper> {
  /**
   * Stateless, so the single static instance can be shared by all callers.
   */
  private static final LoginStoreFactory INSTANCE = new LoginStoreFactory();

  @Override
  public FilterValueMapper get() {
    return createInstance();
  }

  public FilterValueMapper createInstance() {
    return new FilterValueMapper();
  }

  public static LoginStoreFactory getInstance() {
    return INSTANCE;
  }
}
