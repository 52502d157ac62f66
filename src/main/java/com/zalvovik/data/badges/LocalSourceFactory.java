/*
 * Dagger factory held as one shared instance that keeps no state; get() and create() each build a
 * new CachedBadgeToBadgeMapper on every call.
 */
package com.zalvovik.data.badges;

public final class LocalSourceFactory implements dagger.internal.Factory {
  private static final LocalSourceFactory INSTANCE = new LocalSourceFactory();

  @Override
  public Object get() {
    return create();
  }

  public CachedBadgeToBadgeMapper create() {
    return new CachedBadgeToBadgeMapper();
  }

  public static LocalSourceFactory getInstance() {
    return INSTANCE;
  }
}
