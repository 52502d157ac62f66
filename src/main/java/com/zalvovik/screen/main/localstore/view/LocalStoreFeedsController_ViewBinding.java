/*
 * Looks up four views by id in an inflated layout, including a SwipeRefreshLayout, and stores them
 * in a LocalStoreFeedsController. unbind sets the same four fields to null, so the controller no
 * longer holds the views.
 */
package com.zalvovik.screen.main.localstore.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class LocalStoreFeedsController_ViewBinding implements Unbinder {
  private LocalStoreFeedsController target;

  public LocalStoreFeedsController_ViewBinding(LocalStoreFeedsController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    LocalStoreFeedsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails the null check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.swipeContainer = null;
    target.networkErrorView = null;
  }
}
