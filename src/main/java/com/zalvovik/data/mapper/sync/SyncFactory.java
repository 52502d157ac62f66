package com.zalvovik.data.mapper.sync;

/**
 * Produces MerchantEntityToItemMapper; each get or create call constructs a new one.
 */
public final class SyncFactory implements dagger.internal.Factory {
  private static final SyncFactory INSTANCE = new SyncFactory();

  @Override
  public Object get() {
    return create();
  }

  public MerchantEntityToItemMapper create() {
    return new MerchantEntityToItemMapper();
  }

  public static SyncFactory getInstance() {
    return INSTANCE;
  }
}
