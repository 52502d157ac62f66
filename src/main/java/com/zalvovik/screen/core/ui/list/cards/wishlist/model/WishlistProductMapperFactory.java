/*
 * Gives Dagger a new WishlistProductMapper on each get(), served by one shared factory instance.
 */
package com.zalvovik.screen.core.ui.list.cards.wishlist.model;

import com.zalvovik.screen.core.wishlist.product.model.WishlistProductMapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class WishlistProductMapperFactory implements Factory<WishlistProductMapper> {
  /**
   * Shared because it carries no state; sharing it does not make the produced mappers shared.
   */
  private static final WishlistProductMapperFactory INSTANCE = new WishlistProductMapperFactory();

  @Override
  public WishlistProductMapper get() {
    return new WishlistProductMapper();
  }

  public static WishlistProductMapperFactory create() {
    return INSTANCE;
  }
}
