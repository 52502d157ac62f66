/*
 * Supplies the merchant id string from the screen holder as a dependency. get, the instance
 * provideName and the static provideName all end in the same static call. That call reads
 * getMerchantId afresh each time and throws if it returns null.
 */
package com.zalvovik.screen.merchant.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantNameFactory implements Factory {
  private MerchantScreenHolder module;

  public MerchantNameFactory(MerchantScreenHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideName(module);
  }

  public static MerchantNameFactory create(MerchantScreenHolder module) {
    return new MerchantNameFactory(module);
  }

  public static String provideName(MerchantScreenHolder instance) {
    return Preconditions.checkNotNull(instance.getMerchantId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public String provideName() {
    return provideName(module);
  }
}
