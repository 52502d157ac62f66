/*
 * Dagger factory held as one shared instance that keeps no state; get() delegates to create(),
 * which builds a new CheckpointToEntityMapper each time.
 */
package com.zalvovik.data.mapper.checkpoint;

public final class CurrencyListFactory implements dagger.internal.Factory {
  private static final CurrencyListFactory INSTANCE = new CurrencyListFactory();

  @Override
  public Object get() {
    return create();
  }

  public CheckpointToEntityMapper create() {
    return new CheckpointToEntityMapper();
  }

  public static CurrencyListFactory getInstance() {
    return INSTANCE;
  }
}
