/*
 * Fills a CartTotalsView's text fields and constraint-layout Groups from the given root by
 * resource id, and unbind nulls every one of them along with the target. The Group fields let the
 * widget show or hide the several views of one totals row together. A missing id or a wrong view
 * class throws during construction.
 */
package com.zalvovik.screen.cart.view.widget;

import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class CartTotalsView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private CartTotalsView target;

  public CartTotalsView_ViewBinding(CartTotalsView target, View source) {
    this.target = target;

    target.tvPointsAmountValue = Utils.findRequiredViewAsType(source, R.id.tvPointsAmountValue, "field 'tvPointsAmountValue'", TextView.class);
    target.groupPointsAmount = Utils.findRequiredViewAsType(source, R.id.groupPointsAmount, "field 'groupPointsAmount'", Group.class);
    // Kept as a plain View, so no class check is made for this label.
    target.shippingAmountLabel = Utils.findRequiredView(source, R.id.shippingAmountLabel, "field 'shippingAmountLabel'");
    // The field name and the id differ here (shippingAmountTv versus shippingAmountValue);
    // renaming either side must keep the pair, and the message string names the field, not the id.
    target.shippingAmountTv = Utils.findRequiredViewAsType(source, R.id.shippingAmountValue, "field 'shippingAmountTv'", TextView.class);
    target.tvOrderTotalValue = Utils.findRequiredViewAsType(source, R.id.tvOrderTotalValue, "field 'tvOrderTotalValue'", TextView.class);
    target.groupPfandAmount = Utils.findRequiredViewAsType(source, R.id.groupPfandAmount, "field 'groupPfandAmount'", Group.class);
    target.tvPfandValue = Utils.findRequiredViewAsType(source, R.id.tvPfandValue, "field 'tvPfandValue'", TextView.class);
    target.tvPromocodeDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvPromocodeDiscountValue, "field 'tvPromocodeDiscountValue'", TextView.class);
    target.tvItemTotalValue = Utils.findRequiredViewAsType(source, R.id.tvItemTotalValue, "field 'tvItemTotalValue'", TextView.class);
    target.groupPromocodeDiscount = Utils.findRequiredViewAsType(source, R.id.groupPromocodeDiscount, "field 'groupPromocodeDiscount'", Group.class);
    target.tvFmDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvFmDiscountValue, "field 'tvFmDiscountValue'", TextView.class);
    target.orderAmountLabel = Utils.findRequiredViewAsType(source, R.id.orderAmountLabel, "field 'orderAmountLabel'", TextView.class);
    target.groupFmDiscount = Utils.findRequiredViewAsType(source, R.id.groupFmDiscount, "field 'groupFmDiscount'", Group.class);
  }

  @Override
  public void unbind() {
    CartTotalsView target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointsAmountValue = null;
    target.groupPointsAmount = null;
    target.shippingAmountLabel = null;
    target.shippingAmountTv = null;
    target.tvOrderTotalValue = null;
    target.groupPfandAmount = null;
    target.tvPfandValue = null;
    target.tvPromocodeDiscountValue = null;
    target.tvItemTotalValue = null;
    target.groupPromocodeDiscount = null;
    target.tvFmDiscountValue = null;
    target.orderAmountLabel = null;
    target.groupFmDiscount = null;
  }
}
