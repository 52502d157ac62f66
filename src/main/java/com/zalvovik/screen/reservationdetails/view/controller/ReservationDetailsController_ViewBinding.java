/*
 * Binds thirteen required views from a layout root to fields of a ReservationDetailsController and
 * clears them on unbind. Each field is filled by ButterKnife's Utils.findRequiredViewAsType, which
 * checks that the view exists and casts it to the declared class. The layout must therefore
 * contain every id used here, or creating the binding throws.
 */
package com.zalvovik.screen.reservationdetails.view.controller;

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

public final class ReservationDetailsController_ViewBinding implements Unbinder {
  private ReservationDetailsController target;

  public ReservationDetailsController_ViewBinding(ReservationDetailsController target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the quoted field name that ButterKnife puts into the
    // error message. Several ids differ from the field names, for example the toolbar is found
    // under toolbar_order_details and vTracking under order_details_tracking, so renaming a field
    // does not change which id it reads.
    target.orderDetailsOrderView = Utils.findRequiredViewAsType(source, R.id.orderDetailsOrderView, "field 'orderDetailsOrderView'", OrderDetailsOrderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_order_details, "field 'toolbar'", Toolbar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.order_details_address, "field 'address'", InformationView.class);
    target.vTracking = Utils.findRequiredViewAsType(source, R.id.order_details_tracking, "field 'vTracking'", OrderTrackView.class);
    target.merchant = Utils.findRequiredViewAsType(source, R.id.order_details_merchant_info, "field 'merchant'", MerchantInfoBlockView.class);
    target.linkOrderDetailsFaq = Utils.findRequiredViewAsType(source, R.id.linkOrderDetailsFaq, "field 'linkOrderDetailsFaq'", LinkBlockView.class);
    target.linkOrderDetailsContactUs = Utils.findRequiredViewAsType(source, R.id.linkOrderDetailsContactUs, "field 'linkOrderDetailsContactUs'", LinkBlockView.class);
    target.linkGuaranteeView = Utils.findRequiredViewAsType(source, R.id.linkGuaranteeView, "field 'linkGuaranteeView'", LinkBlockView.class);
    target.sbvOrderNum = Utils.findRequiredViewAsType(source, R.id.order_details_order_num, "field 'sbvOrderNum'", SimpleBlockView.class);
    target.sbvReturns = Utils.findRequiredViewAsType(source, R.id.order_details_returns, "field 'sbvReturns'", SimpleBlockView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.networkErrorView, "field 'networkErrorView'", ErrorView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", FrameLayout.class);
    // The content container is bound last, but the order does not matter because each lookup is
    // independent of the others.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReservationDetailsController target = this.target;
    // Only the first unbind succeeds, because it clears target and any later call finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so that the controller drops its references to the old
    // view hierarchy.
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
