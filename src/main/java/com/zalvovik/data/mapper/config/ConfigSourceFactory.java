/*
 * Dagger factory held as one shared instance that keeps no state; get() and create() build a new
 * FilterMapper every call.
 */
package com.zalvovik.data.mapper.config;

public final class ConfigSourceFactory implements dagger.internal.Factory {
  private static final ConfigSourceFactory INSTANCE = new ConfigSourceFactory();

  @Override
  public Object get() {
    return create();
  }

  public FilterMapper create() {
    return new FilterMapper();
  }

  public static ConfigSourceFactory getInstance() {
    return INSTANCE;
  }
}
