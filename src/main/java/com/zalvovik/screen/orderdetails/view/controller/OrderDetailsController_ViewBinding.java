/*
 * Connects an OrderDetailsController to thirteen views found by id in a source view: the order
 * block, toolbar, address, tracking, merchant, link and info blocks, error and loading views, and
 * the content container. unbind nulls each of them and detaches the controller, and a second call
 * throws.
 */
package com.zalvovik.screen.orderdetails.view.controller;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.orderdetails.view.OrderDetailsOrderView;
import com.zalvovik.screen.product.view.merchant.MerchantInfoBlockView;
import com.zalvovik.screen.widget.ErrorView;
import com.zalvovik.screen.widget.linkblockview.LinkBlockView;
import com.zalvovik.screen.widget.order.OrderTrackView;
import com.zalvovik.views.information.InformationView;
import com.zalvovik.views.information.SimpleBlockView;

public final class OrderDetailsController_ViewBinding implements Unbinder {
  private OrderDetailsController target;

  public OrderDetailsController_ViewBinding(OrderDetailsController target, View source) {
    this.target = target;

    // Every lookup is required and typed; a missing id or a view of another class throws at this
    // point, leaving fields assigned earlier in this constructor already set.
    target.orderDetailsOrderView = Utils.findRequiredViewAsType(source, R.id.orderDetailsOrderView, "field 'orderDetailsOrderView'", OrderDetailsOrderView.class);
    // Several fields come from snake_case ids that differ from their names, such as toolbar from
    // toolbar_order_details and sbvOrderNum from order_details_order_num.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_order_details, "field 'toolbar'", Toolbar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.order_details_address, "field 'address'", InformationView.class);
    target.vTracking = Utils.findRequiredViewAsType(source, R.id.order_details_tracking, "field 'vTracking'", OrderTrackView.class);
    target.merchant = Utils.findRequiredViewAsType(source, R.id.order_details_merchant_info, "field 'merchant'", MerchantInfoBlockView.class);
    target.linkOrderDetailsFaq = Utils.findRequiredViewAsType(source, R.id.linkOrderDetailsFaq, "field 'linkOrderDetailsFaq'", LinkBlockView.class);
    // linkOrderDetailsContactUs is a SimpleBlockView while the neighbouring link fields are
    // LinkBlockView, so the layout element must be of that class.
    target.linkOrderDetailsContactUs = Utils.findRequiredViewAsType(source, R.id.linkOrderDetailsContactUs, "field 'linkOrderDetailsContactUs'", SimpleBlockView.class);
    target.linkGuaranteeView = Utils.findRequiredViewAsType(source, R.id.linkGuaranteeView, "field 'linkGuaranteeView'", LinkBlockView.class);
    target.sbvOrderNum = Utils.findRequiredViewAsType(source, R.id.order_details_order_num, "field 'sbvOrderNum'", SimpleBlockView.class);
    target.sbvReturns = Utils.findRequiredViewAsType(source, R.id.order_details_returns, "field 'sbvReturns'", SimpleBlockView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above, while the local copy
    // still reaches the fields.
    this.target = null;

    target.orderDetailsOrderView = null;
    target.toolbar = null;
    target.address = null;
    target.vTracking = null;
    target.merchant = null;
    target.linkOrderDetailsFaq = null;
    target.linkOrderDetailsContactUs = null;
    target.linkGuaranteeView = null;
    target.sbvOrderNum = null;
    target.sbvReturns = null;
    target.networkErrorView = null;
    target.loadingView = null;
    target.content = null;
  }
}
