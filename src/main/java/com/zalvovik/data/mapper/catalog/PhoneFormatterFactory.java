/*
 * Dagger factory held as one shared instance that keeps no state; get() delegates to create(),
 * which builds a new EntityToCategoryMapper each time.
 */
package com.zalvovik.data.mapper.catalog;

public final class PhoneFormatterFactory implements dagger.internal.Factory {
  private static final PhoneFormatterFactory INSTANCE = new PhoneFormatterFactory();

  @Override
  public Object get() {
    return create();
  }

  public EntityToCategoryMapper create() {
    return new EntityToCategoryMapper();
  }

  public static PhoneFormatterFactory getInstance() {
    return INSTANCE;
  }
}
