/*
 * Supplies the merchant view as a dependency factory by asking the screen holder to create one.
 * Each get call invokes createView again and nothing is cached here. A null result makes the
 * not-null check throw a NullPointerException carrying the message.
 */
package com.zalvovik.screen.merchant.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.merchant.contract.MerchantView;

public final class MerchantFactory implements Factory {
  private final MerchantScreenHolder module;

  public MerchantFactory(MerchantScreenHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideMerchant();
  }

  public static MerchantFactory create(MerchantScreenHolder module) {
    return new MerchantFactory(module);
  }

  public MerchantView provideMerchant() {
    return Preconditions.checkNotNull(module.createView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
