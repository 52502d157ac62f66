/*
 * Supplies an AddressEntryPoint for injection by reading getNavMode() from the
 * ChoosePaymentAddressArgs given at construction. A null result throws NullPointerException with
 * the message shown instead of being injected.
 */
package com.zalvovik.screen.paymentaddress.injection;

import com.zalvovik.screen.address.AddressEntryPoint;

public final class AddressProvider implements dagger.internal.Factory {
  /**
   * Kept for the provider's lifetime and queried again on every get(), with nothing cached.
   */
  private final ChoosePaymentAddressArgs component;

  public AddressProvider(ChoosePaymentAddressArgs instance) {
    this.component = instance;
  }

  @Override
  public AddressEntryPoint get() {
    // Returns getNavMode() of the args as the AddressEntryPoint, through Preconditions.checkNotNull, on every call.
    return dagger.internal.Preconditions.checkNotNull(component.getNavMode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressProvider create(ChoosePaymentAddressArgs instance) {
    return new AddressProvider(instance);
  }
}
