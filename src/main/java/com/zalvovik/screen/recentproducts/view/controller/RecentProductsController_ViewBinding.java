/*
 * Looks up four required views in a layout root and assigns them to fields of a
 * RecentProductsController, then clears those fields on unbind. If an id is missing or its view
 * has another type, ButterKnife's Utils throws in the constructor and the quoted field name
 * appears in the error.
 */
package com.zalvovik.screen.recentproducts.view.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class RecentProductsController_ViewBinding implements Unbinder {
  private RecentProductsController target;

  public RecentProductsController_ViewBinding(RecentProductsController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_products, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RecentProductsController target = this.target;
    // Only the first unbind succeeds, because it sets target to null and any later call throws.
    // Nulling the fields stops the controller from holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.networkErrorView = null;
    target.toolbar = null;
  }
}
