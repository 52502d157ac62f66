/*
 * Finds the orders list screen's empty state, refresh layout, recycler, error and loading views
 * and toolbar in an inflated view and stores them in the controller's fields; unbind clears the
 * same fields.
 */
package com.zalvovik.screen.orders.orders.view.controller;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.NetworkErrorSmallView;

public final class OrdersController_ViewBinding implements Unbinder {
  private OrdersController target;

  public OrdersController_ViewBinding(OrdersController target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these ids fails when the binding
    // is made rather than later on use.
    target.ordersEmptyLayout = Utils.findRequiredViewAsType(source, R.id.orders_empty_layout, "field 'ordersEmptyLayout'", LinearLayout.class);
    target.continueShopping = Utils.findRequiredViewAsType(source, R.id.orders_continue_shopping, "field 'continueShopping'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.orders_recycler, "field 'recycler'", RecyclerView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    // loadingView is looked up without a type, so any kind of View is accepted under that id.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    // The small network error view uses its own id, separate from networkErrorView above, so both
    // can be present in one layout.
    target.networkErrorSmall = Utils.findRequiredViewAsType(source, R.id.ordersNetworkSmallErrorView, "field 'networkErrorSmall'", NetworkErrorSmallView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrdersController target = this.target;
    // Clearing twice throws; the first unbind sets target to null to mark the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the controller holding no references to the old view hierarchy
    // after unbind.
    target.ordersEmptyLayout = null;
    target.continueShopping = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.networkErrorView = null;
    target.loadingView = null;
    target.networkErrorSmall = null;
    target.toolbar = null;
  }
}
