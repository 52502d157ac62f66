/*
 * Dagger factory held as one shared instance that keeps no state; get() delegates to create(),
 * which builds a new EntityToCheckpointMapper every call.
 */
package com.zalvovik.data.mapper.checkpoint;

public final class CurrencyFactory implements dagger.internal.Factory {
  private static final CurrencyFactory INSTANCE = new CurrencyFactory();

  @Override
  public Object get() {
    return create();
  }

  public EntityToCheckpointMapper create() {
    return new EntityToCheckpointMapper();
  }

  public static CurrencyFactory getInstance() {
    return INSTANCE;
  }
}
