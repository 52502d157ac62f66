/*
 * Connects an OrderDetailsOrderView to fourteen child views found by id in a source view, and
 * nulls those fields on unbind. Most lookups are typed, two yield plain Views, and a few ids
 * differ from the field they fill.
 */
package com.zalvovik.screen.orderdetails.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvovik.R;

public final class OrderDetailsOrderView_ViewBinding implements Unbinder {
  private OrderDetailsOrderView target;

  public OrderDetailsOrderView_ViewBinding(OrderDetailsOrderView target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another type, and a failure
    // partway leaves the fields bound before it already set.
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.ivProductPhoto = Utils.findRequiredViewAsType(source, R.id.ivProductPhoto, "field 'ivProductPhoto'", SimpleDraweeView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tvProductQuantity, "field 'tvProductQuantity'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    // pbPrice and pbProps are looked up untyped, so they may be any View and their fields must
    // accept a plain View.
    target.pbPrice = Utils.findRequiredView(source, R.id.pbPrice, "field 'pbPrice'");
    // Field tvPriceValue is filled from id tvPrice, and tvShippingValue from tvShippingPrice on
    // the next line; renaming either side must keep the pair matched.
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPriceValue'", TextView.class);
    target.tvShippingValue = Utils.findRequiredViewAsType(source, R.id.tvShippingPrice, "field 'tvShippingValue'", TextView.class);
    target.tvShippingTitle = Utils.findRequiredViewAsType(source, R.id.tvShippingTitle, "field 'tvShippingTitle'", TextView.class);
    target.tvProps = Utils.findRequiredViewAsType(source, R.id.tvProps, "field 'tvProps'", TextView.class);
    target.pbProps = Utils.findRequiredView(source, R.id.pbProps, "field 'pbProps'");
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsOrderView target = this.target;
    // Calling unbind twice throws here; target is cleared first so this binding drops its view
    // reference, while the fields are still nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDate = null;
    target.tvExpirationDate = null;
    target.tvOrderStatus = null;
    target.ivProductPhoto = null;
    target.tvProductName = null;
    target.tvProductQuantity = null;
    target.tvTotalValue = null;
    target.pbPrice = null;
    target.tvPriceValue = null;
    target.tvShippingValue = null;
    target.tvShippingTitle = null;
    target.tvProps = null;
    target.pbProps = null;
    target.tvConfirm = null;
  }
}
