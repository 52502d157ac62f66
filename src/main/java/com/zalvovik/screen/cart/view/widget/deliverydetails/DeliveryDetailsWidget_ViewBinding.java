/*
 * Binds two DeliveryDetailItemWidget rows, address and payment, from the given root into a
 * DeliveryDetailsWidget; unbind nulls them and the target, and throws if it is called again.
 */
package com.zalvovik.screen.cart.view.widget.deliverydetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeliveryDetailsWidget_ViewBinding implements Unbinder {
  private DeliveryDetailsWidget target;

  public DeliveryDetailsWidget_ViewBinding(DeliveryDetailsWidget target, View source) {
    this.target = target;

    // Each row must be declared as a DeliveryDetailItemWidget in the layout, or the typed lookup
    // throws at construction.
    target.deliveryDetailAddress = Utils.findRequiredViewAsType(source, R.id.deliveryDetailAddress, "field 'deliveryDetailAddress'", DeliveryDetailItemWidget.class);
    target.deliveryDetailPayment = Utils.findRequiredViewAsType(source, R.id.deliveryDetailPayment, "field 'deliveryDetailPayment'", DeliveryDetailItemWidget.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailsWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryDetailAddress = null;
    target.deliveryDetailPayment = null;
  }
}
