/*
 * Looks up the list, pull-to-refresh layout, progress bar and error view of a
 * PointsWishlistController by id and stores them in its fields, then clears those fields on
 * unbind. Each lookup throws if the view is missing or has another type.
 */
package com.zalvovik.screen.wishlist.points.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class PointsWishlistController_ViewBinding implements Unbinder {
  private PointsWishlistController target;

  public PointsWishlistController_ViewBinding(PointsWishlistController target, View source) {
    this.target = target;

    target.rvWishlist = Utils.findRequiredViewAsType(source, R.id.rvWishlist, "field 'rvWishlist'", RecyclerView.class);
    target.srlRefreshWishlist = Utils.findRequiredViewAsType(source, R.id.srlRefreshWishlist, "field 'srlRefreshWishlist'", SwipeRefreshLayout.class);
    target.pbWishlistLoading = Utils.findRequiredViewAsType(source, R.id.pbWishlistLoading, "field 'pbWishlistLoading'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the view fields are cleared,
    // so a second unbind hits the null check and throws instead of running twice.
    PointsWishlistController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWishlist = null;
    target.srlRefreshWishlist = null;
    target.pbWishlistLoading = null;
    target.networkErrorView = null;
  }
}
