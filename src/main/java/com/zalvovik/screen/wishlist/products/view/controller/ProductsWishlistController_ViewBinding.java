/*
 * Finds seven views in a ProductsWishlistController's layout by id, stores them in its fields, and
 * nulls those fields again on unbind. The binding keeps a reference to the controller until
 * unbind, which may be called only once.
 */
package com.zalvovik.screen.wishlist.products.view.controller;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.NetworkErrorSmallView;

public final class ProductsWishlistController_ViewBinding implements Unbinder {
  private ProductsWishlistController target;

  public ProductsWishlistController_ViewBinding(ProductsWishlistController target, View source) {
    this.target = target;

    // Field names and ids differ here: for example, recyclerView is found under R.id.recyclerview
    // and progressBar under R.id.progress.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'networkErrorView'", ErrorView.class);
    // emptyLayout is looked up as a plain View with no cast, so any view type under that id is
    // accepted; the other lookups throw if the type does not match.
    target.emptyLayout = Utils.findRequiredView(source, R.id.vEmptyLayout, "field 'emptyLayout'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ConstraintLayout.class);
    target.networkErrorSmall = Utils.findRequiredViewAsType(source, R.id.ordersNetworkSmallErrorView, "field 'networkErrorSmall'", NetworkErrorSmallView.class);
  }

  @Override
  public void unbind() {
    ProductsWishlistController target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.progressBar = null;
    target.networkErrorView = null;
    target.emptyLayout = null;
    target.parentLayout = null;
    target.networkErrorSmall = null;
  }
}
