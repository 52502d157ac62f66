/*
 * Creates a new CachedWishlistItemMapper each time get is called; the mapper needs no constructor
 * arguments.
 */
package com.zalvovik.data.auth.refresh;

import dagger.internal.Factory;

public final class RefreshHandlerFactory implements Factory<CachedWishlistItemMapper> {
  /**
   * Holds no fields, so one instance serves every caller.
   */
  private static final RefreshHandlerFactory INSTANCE = new RefreshHandlerFactory();

  @Override
  public CachedWishlistItemMapper get() {
    return createInstance();
  }

  public CachedWishlistItemMapper createInstance() {
    return new CachedWishlistItemMapper();
  }

  public static RefreshHandlerFactory getInstance() {
    return INSTANCE;
  }
}
