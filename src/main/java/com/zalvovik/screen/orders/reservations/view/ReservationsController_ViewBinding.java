/*
 * Finds the reservations screen's empty layout, swipe container, recycler, error view and loading
 * view in an inflated view and writes them into the controller; unbind sets the same fields back
 * to null.
 */
package com.zalvovik.screen.orders.reservations.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;

public final class ReservationsController_ViewBinding implements Unbinder {
  private ReservationsController target;

  public ReservationsController_ViewBinding(ReservationsController target, View source) {
    this.target = target;

    // Required lookups fail at bind time if an id is missing or the view has another type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.reservationsEmptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.reservationsRecycler, "field 'recycler'", RecyclerView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    // loadingView takes any View type, since it is found without a type check.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    ReservationsController target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the controller from holding the detached views after unbind.
    target.emptyLayout = null;
    target.swipeContainer = null;
    target.recycler = null;
    target.networkErrorView = null;
    target.loadingView = null;
  }
}
