/*
 * Binds the expandable order-details view's text labels, chevron, toggle area, info container and
 * divider to views found by id in a source view. unbind releases all eight of them. The show and
 * hide labels, the chevron and the divider are all looked up together. The owning view can
 * therefore switch between collapsed and expanded states only after this constructor has run and
 * before unbind.
 */
package com.zalvovik.screen.successfulorder.view.controller;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ExpandableOrderDetailsView_ViewBinding implements Unbinder {
  private ExpandableOrderDetailsView target;

  public ExpandableOrderDetailsView_ViewBinding(ExpandableOrderDetailsView target, View source) {
    this.target = target;

    target.tvViewYourOrder = Utils.findRequiredViewAsType(source, R.id.tvViewYourOrder, "field 'tvViewYourOrder'", TextView.class);
    target.tvShowOrderDetails = Utils.findRequiredViewAsType(source, R.id.tvShowOrderDetails, "field 'tvShowOrderDetails'", TextView.class);
    target.tvHideOrderDetails = Utils.findRequiredViewAsType(source, R.id.tvHideOrderDetails, "field 'tvHideOrderDetails'", TextView.class);
    target.tvDeliveryDateRange = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDateRange, "field 'tvDeliveryDateRange'", TextView.class);
    // ivOrderDetailsChevron, vSwitchOrderDetails and vOrderDetailsDivider come from
    // findRequiredView, which does no cast, so each of these fields receives a plain View.
    target.ivOrderDetailsChevron = Utils.findRequiredView(source, R.id.ivOrderDetailsChevron, "field 'ivOrderDetailsChevron'");
    target.vSwitchOrderDetails = Utils.findRequiredView(source, R.id.vSwitchOrderDetails, "field 'vSwitchOrderDetails'");
    target.clInfoContainer = Utils.findRequiredViewAsType(source, R.id.clInfoContainer, "field 'clInfoContainer'", ConstraintLayout.class);
    target.vOrderDetailsDivider = Utils.findRequiredView(source, R.id.vOrderDetailsDivider, "field 'vOrderDetailsDivider'");
  }

  @Override
  public void unbind() {
    ExpandableOrderDetailsView target = this.target;
    // The target is read and then cleared before any field is touched, so a second unbind throws
    // here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewYourOrder = null;
    target.tvShowOrderDetails = null;
    target.tvHideOrderDetails = null;
    target.tvDeliveryDateRange = null;
    target.ivOrderDetailsChevron = null;
    target.vSwitchOrderDetails = null;
    target.clInfoContainer = null;
    target.vOrderDetailsDivider = null;
  }
}
