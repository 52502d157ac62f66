/*
 * Binds the one shipping price and time text view of a DeliveryInfoBlockView from its source view,
 * and drops the reference in unbind, which works once.
 */
package com.zalvovik.screen.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeliveryInfoBlockView_ViewBinding implements Unbinder {
  private DeliveryInfoBlockView target;

  public DeliveryInfoBlockView_ViewBinding(DeliveryInfoBlockView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a TextView.
    target.tvShippingPriceAndTime = Utils.findRequiredViewAsType(source, R.id.tvShippingPriceAndTime, "field 'tvShippingPriceAndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryInfoBlockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the block view's reference to the text view; the binding itself already forgot the
    // target above.
    target.tvShippingPriceAndTime = null;
  }
}
