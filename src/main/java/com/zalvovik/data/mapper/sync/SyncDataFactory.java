package com.zalvovik.data.mapper.sync;

/**
 * Produces MerchantItemToEntityMapper; each get or create call constructs a new one.
 */
public final class SyncDataFactory implements dagger.internal.Factory {
  private static final SyncDataFactory INSTANCE = new SyncDataFactory();

  @Override
  public Object get() {
    return create();
  }

  public MerchantItemToEntityMapper create() {
    return new MerchantItemToEntityMapper();
  }

  public static SyncDataFactory getInstance() {
    return INSTANCE;
  }
}
