/*
 * Connects a CartController to its layout. The constructor looks up each widget by resource id in
 * the given root view and stores it in the matching controller field. unbind later sets those
 * fields back to null and forgets the controller. Construction must come before unbind, and unbind
 * can run only once per instance.
 */
package com.zalvovik.screen.cart.view.controller;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.cart.view.widget.CartToolbar;
import com.zalvovik.screen.product.view.CartFooterView;
import com.zalvovik.screen.widget.trust.securepayment.SecurePaymentView;

public final class CartController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CartController target;

  public CartController_ViewBinding(CartController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the AsType form also throws if the
    // view is not of the given class, so a layout lacking any of these views fails here rather
    // than later.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_cart, "field 'toolbar'", CartToolbar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.cart_empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.cartRecycler = Utils.findRequiredViewAsType(source, R.id.cart_recycler, "field 'cartRecycler'", RecyclerView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.cart_footer_view, "field 'footerView'", CartFooterView.class);
    target.continueShopping = Utils.findRequiredViewAsType(source, R.id.cart_continue_shopping, "field 'continueShopping'", TextView.class);
    target.continueShoppingDivider = Utils.findRequiredView(source, R.id.continueShoppingDivider, "field 'continueShoppingDivider'");
    target.cvSecurePayment = Utils.findRequiredViewAsType(source, R.id.cvSecurePayment, "field 'cvSecurePayment'", SecurePaymentView.class);
    target.clSnackbarContainer = Utils.findRequiredViewAsType(source, R.id.clSnackbarContainer, "field 'clSnackbarContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CartController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.layout = null;
    target.toolbar = null;
    target.emptyLayout = null;
    target.cartRecycler = null;
    target.footerView = null;
    target.continueShopping = null;
    target.continueShoppingDivider = null;
    target.cvSecurePayment = null;
    target.clSnackbarContainer = null;
  }
}
