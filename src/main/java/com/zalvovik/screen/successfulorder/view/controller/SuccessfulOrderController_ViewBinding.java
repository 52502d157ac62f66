/*
 * Binds the successful-order screen's views from a source view by id. These are its toolbar,
 * purchase image, scroll container, the text fields for title, points, reservation, store address
 * and actions, and the nested expandable order-details view. unbind clears all fourteen fields
 * again. A missing id or a view of the wrong type makes the constructor throw, so the layout must
 * supply every one of them. The fields stay valid only between construction and unbind.
 */
package com.zalvovik.screen.successfulorder.view.controller;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class SuccessfulOrderController_ViewBinding implements Unbinder {
  private SuccessfulOrderController target;

  public SuccessfulOrderController_ViewBinding(SuccessfulOrderController target, View source) {
    this.target = target;

    // The toolbar is found under toolbar_successful_order rather than a shared toolbar id, so the
    // inflated layout must define that specific id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_successful_order, "field 'toolbar'", Toolbar.class);
    target.ivSuccessfulPurchase = Utils.findRequiredViewAsType(source, R.id.ivSuccessfulPurchase, "field 'ivSuccessfulPurchase'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvContactSupport = Utils.findRequiredViewAsType(source, R.id.tvContactSupport, "field 'tvContactSupport'", TextView.class);
    target.tvPointsAmount = Utils.findRequiredViewAsType(source, R.id.tvPointsAmount, "field 'tvPointsAmount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.tvItemReservationDate = Utils.findRequiredViewAsType(source, R.id.tvItemReservationDate, "field 'tvItemReservationDate'", TextView.class);
    target.tvItemReservationDateLabel = Utils.findRequiredViewAsType(source, R.id.tvItemReservationDateLabel, "field 'tvItemReservationDateLabel'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.tvReservationDuration = Utils.findRequiredViewAsType(source, R.id.tvReservationDuration, "field 'tvReservationDuration'", TextView.class);
    // This lookup only locates the ExpandableOrderDetailsView; the inner views of that view are
    // bound by ExpandableOrderDetailsView_ViewBinding, not here.
    target.orderDetails = Utils.findRequiredViewAsType(source, R.id.orderDetails, "field 'orderDetails'", ExpandableOrderDetailsView.class);
  }

  @Override
  public void unbind() {
    SuccessfulOrderController target = this.target;
    // Because target is nulled right after this check, only the first unbind clears the fields and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field bound above but left out of
    // this list would keep its view referenced after unbind.
    target.toolbar = null;
    target.ivSuccessfulPurchase = null;
    target.scrollView = null;
    target.tvContactSupport = null;
    target.tvPointsAmount = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvItemReservationDate = null;
    target.tvItemReservationDateLabel = null;
    target.tvAction = null;
    target.tvSkip = null;
    target.tvStoreAddress = null;
    target.tvReservationDuration = null;
    target.orderDetails = null;
  }
}
