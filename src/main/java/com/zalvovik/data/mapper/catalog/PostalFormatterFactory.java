/*
 * Dagger factory held as one shared instance that keeps no state; get() delegates to create(),
 * which builds a new CategoryToEntityMapper each time.
 */
package com.zalvovik.data.mapper.catalog;

public final class PostalFormatterFactory implements dagger.internal.Factory {
  private static final PostalFormatterFactory INSTANCE = new PostalFormatterFactory();

  @Override
  public Object get() {
    return create();
  }

  public CategoryToEntityMapper create() {
    return new CategoryToEntityMapper();
  }

  public static PostalFormatterFactory getInstance() {
    return INSTANCE;
  }
}
