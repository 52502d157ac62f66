/*
 * Dagger factory held as one shared instance that keeps no state; get() delegates to create(),
 * which builds a new BasketDataMapper each time.
 */
package com.zalvovik.data.mapper.address;

import dagger.internal.Factory;

public final class AddressFormatterFactory implements Factory {
  private static final AddressFormatterFactory INSTANCE = new AddressFormatterFactory();

  @Override
  public Object get() {
    return create();
  }

  public BasketDataMapper create() {
    return new BasketDataMapper();
  }

  public static AddressFormatterFactory getInstance() {
    return INSTANCE;
  }
}
