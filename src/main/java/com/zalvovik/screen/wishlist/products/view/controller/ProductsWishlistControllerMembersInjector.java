/*
 * Assigns the given WishlistPresenter directly to the presenter field of a
 * ProductsWishlistController, with no null check.
 */
package com.zalvovik.screen.wishlist.products.view.controller;

import com.zalvovik.screen.wishlist.products.presenter.WishlistPresenter;


public final class ProductsWishlistControllerMembersInjector {
  public static void injectPresenter(ProductsWishlistController instance,
      WishlistPresenter presenter) {
    instance.presenter = presenter;
  }
}
