/*
 * Binds the error view, loading view and history list of a PointsHistoryController to views under
 * a root view, and nulls them again on unbind. loadingView uses the untyped lookup, so only its
 * presence is checked, while the other two are also checked against their classes. Calling unbind
 * twice throws.
 */
package com.zalvovik.screen.loyalty.pointshistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class PointsHistoryController_ViewBinding implements Unbinder {
  private PointsHistoryController target;

  public PointsHistoryController_ViewBinding(PointsHistoryController target, View source) {
    this.target = target;

    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.rvPointsHistory = Utils.findRequiredViewAsType(source, R.id.rvPointsHistory, "field 'rvPointsHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointsHistoryController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkErrorView = null;
    target.loadingView = null;
    target.rvPointsHistory = null;
  }
}
