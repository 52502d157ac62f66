/*
 * Supplies a new WishlistItemToCacheMapper on each get call; construction takes no arguments and
 * the factory keeps no state.
 */
package com.zalvovik.data.auth.refresh;

import dagger.internal.Factory;

public final class RefreshSchedulerFactory implements Factory<WishlistItemToCacheMapper> {
  /**
   * One static instance, handed out by getInstance, is shared by all callers.
   */
  private static final RefreshSchedulerFactory INSTANCE = new RefreshSchedulerFactory();

  @Override
  public WishlistItemToCacheMapper get() {
    return createInstance();
  }

  public WishlistItemToCacheMapper createInstance() {
    return new WishlistItemToCacheMapper();
  }

  public static RefreshSchedulerFactory getInstance() {
    return INSTANCE;
  }
}
