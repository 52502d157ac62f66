/*
 * Sets the navigator field of a MainWishlistsController directly to the given Navigator, with no
 * null check.
 */
package com.zalvovik.screen.wishlist.main;

import com.zalvovik.screen.core.navigation.Navigator;


public final class MainWishlistsControllerMembersInjector {
  public static void injectDependency(MainWishlistsController instance, Navigator dependency) {
    instance.navigator = dependency;
  }
}
