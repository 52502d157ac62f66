package com.zalvovik.screen.wishlist.main;

import com.zalvovik.screen.core.navigation.Navigator;

import dagger.MembersInjector;

public final class MainWishlistsControllerMembersInjector
    implements MembersInjector<MainWishlistsController> {
  /**
   * Assigns the field directly, so navigator must stay non-private and in this package.
   */
  public static void injectDependency(MainWishlistsController instance, Navigator dependency) {
    instance.navigator = dependency;
  }
}
