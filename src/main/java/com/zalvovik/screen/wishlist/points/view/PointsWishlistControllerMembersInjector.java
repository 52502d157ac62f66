/*
 * Assigns the given presenter straight to the presenter field of a PointsWishlistController, which
 * must be reachable from this package.
 */
package com.zalvovik.screen.wishlist.points.view;

import com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistPresenter;


public final class PointsWishlistControllerMembersInjector {
  public static void injectPresenter(PointsWishlistController instance,
      PointsWishlistPresenter presenter) {
    instance.presenter = presenter;
  }
}
