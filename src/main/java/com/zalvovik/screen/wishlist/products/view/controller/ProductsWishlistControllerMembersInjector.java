package com.zalvovik.screen.wishlist.products.view.controller;

import com.zalvovik.screen.wishlist.products.presenter.WishlistPresenter;

import dagger.MembersInjector;

public final class ProductsWishlistControllerMembersInjector
    implements MembersInjector<ProductsWishlistController> {
  /**
   * Assigns the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(ProductsWishlistController instance,
      WishlistPresenter presenter) {
    instance.presenter = presenter;
  }
}
