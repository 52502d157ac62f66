/*
 * Exposes the AddressMode held by an AddressNavigationHolder; get() forwards to provide().
 */
package com.zalvovik.screen.address.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.address.AddressMode;

public final class AddressFactory implements Factory {
  private final AddressNavigationHolder module;

  public AddressFactory(AddressNavigationHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AddressMode provide() {
    // When getNavMode() returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null on.
    return Preconditions.checkNotNull(module.getNavMode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressFactory create(AddressNavigationHolder module) {
    return new AddressFactory(module);
  }
}
