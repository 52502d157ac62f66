/*
 * Produces a fresh VoucherMapper on every get call; nothing is cached between calls.
 */
package com.zalvovik.data.auth.signin;

import dagger.internal.Factory;

public final class SignInProviderFactory implements Factory<VoucherMapper> {
  /**
   * One shared instance is enough because the factory keeps no state.
   */
  private static final SignInProviderFactory INSTANCE = new SignInProviderFactory();

  @Override
  public VoucherMapper get() {
    return createInstance();
  }

  public VoucherMapper createInstance() {
    return new VoucherMapper();
  }

  public static SignInProviderFactory getInstance() {
    return INSTANCE;
  }
}
