/*
 * Binds the title and value text views of one delivery detail row from its root view into the
 * widget; unbind releases both of them and the widget reference.
 */
package com.zalvovik.screen.cart.view.widget.deliverydetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeliveryDetailItemWidget_ViewBinding implements Unbinder {
  private DeliveryDetailItemWidget target;

  public DeliveryDetailItemWidget_ViewBinding(DeliveryDetailItemWidget target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view found is not a TextView.
    target.tvDeliveryItemTitle = Utils.findRequiredViewAsType(source, R.id.tvDeliveryItemTitle, "field 'tvDeliveryItemTitle'", TextView.class);
    target.tvDeliveryItemValue = Utils.findRequiredViewAsType(source, R.id.tvDeliveryItemValue, "field 'tvDeliveryItemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailItemWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryItemTitle = null;
    target.tvDeliveryItemValue = null;
  }
}
