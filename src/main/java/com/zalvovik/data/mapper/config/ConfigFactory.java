/*
 * Dagger factory held as one shared instance that keeps no state; get() and create() build a new
 * ProductDtoMapper every call.
 */
package com.zalvovik.data.mapper.config;

public final class ConfigFactory implements dagger.internal.Factory {
  private static final ConfigFactory INSTANCE = new ConfigFactory();

  @Override
  public Object get() {
    return create();
  }

  public ProductDtoMapper create() {
    return new ProductDtoMapper();
  }

  public static ConfigFactory getInstance() {
    return INSTANCE;
  }
}
