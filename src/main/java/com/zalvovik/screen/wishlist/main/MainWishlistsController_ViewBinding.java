/*
 * Binds the three views of a MainWishlistsController from an inflated layout and later releases
 * them. The constructor looks up each view by id, casts it and stores it in the controller. unbind
 * clears those fields and the held controller, so it can run only once per binding.
 */
package com.zalvovik.screen.wishlist.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class MainWishlistsController_ViewBinding implements Unbinder {
  private MainWishlistsController target;

  public MainWishlistsController_ViewBinding(MainWishlistsController target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the layout or the view found there
    // has another type.
    target.tlWishlistTabs = Utils.findRequiredViewAsType(source, R.id.tlWishlistTabs, "field 'tlWishlistTabs'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpWishlists = Utils.findRequiredViewAsType(source, R.id.vpWishlists, "field 'vpWishlists'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainWishlistsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlWishlistTabs = null;
    target.toolbar = null;
    target.vpWishlists = null;
  }
}
