/*
 * Looks up the container controller's toolbar, tab layout, pager and placeholder frame in an
 * inflated view and writes them into its fields, then clears those fields again on unbind.
 */
package com.zalvovik.screen.orders.container.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class OrdersContainerController_ViewBinding implements Unbinder {
  private OrdersContainerController target;

  public OrdersContainerController_ViewBinding(OrdersContainerController target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type, so the
    // layout must supply all four.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // ordersPlaceHolder comes from the changeHandlerFrameLayout id, which must be a FrameLayout.
    target.ordersPlaceHolder = Utils.findRequiredViewAsType(source, R.id.changeHandlerFrameLayout, "field 'ordersPlaceHolder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrdersContainerController target = this.target;
    // A binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ordersPlaceHolder = null;
  }
}
