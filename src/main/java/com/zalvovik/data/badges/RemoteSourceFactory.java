/*
 * Dagger factory held as one shared instance that keeps no state; get() and create() each build a
 * new BadgeToCachedBadgeMapper on every call.
 */
package com.zalvovik.data.badges;

public final class RemoteSourceFactory implements dagger.internal.Factory {
  private static final RemoteSourceFactory INSTANCE = new RemoteSourceFactory();

  @Override
  public Object get() {
    return create();
  }

  public BadgeToCachedBadgeMapper create() {
    return new BadgeToCachedBadgeMapper();
  }

  public static RemoteSourceFactory getInstance() {
    return INSTANCE;
  }
}
