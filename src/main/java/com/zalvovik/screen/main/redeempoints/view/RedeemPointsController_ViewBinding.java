/*
 * Looks up four child views of a RedeemPointsController's layout by id and assigns them to the
 * controller's fields. unbind() nulls those fields again, and it may be called only once per
 * binding.
 */
package com.zalvovik.screen.main.redeempoints.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class RedeemPointsController_ViewBinding implements Unbinder {
  private RedeemPointsController target;

  public RedeemPointsController_ViewBinding(RedeemPointsController target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent from
    // source or the view is not of the requested type, so every one of the four views must exist.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    RedeemPointsController target = this.target;
    // this.target is cleared before the view fields, so calling unbind() a second time lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.swipeContainer = null;
    target.networkErrorView = null;
  }
}
