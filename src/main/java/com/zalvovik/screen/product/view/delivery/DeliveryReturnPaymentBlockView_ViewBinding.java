/*
 * Binds the single ProductTrustView child of a DeliveryReturnPaymentBlockView into its
 * productTrust field when the binding is built. unbind clears that field and drops the view
 * reference, and it may run only once.
 */
package com.zalvovik.screen.product.view.delivery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class DeliveryReturnPaymentBlockView_ViewBinding implements Unbinder {
  private DeliveryReturnPaymentBlockView target;

  public DeliveryReturnPaymentBlockView_ViewBinding(DeliveryReturnPaymentBlockView target,
      View source) {
    this.target = target;

    target.productTrust = Utils.findRequiredViewAsType(source, R.id.productTrust, "field 'productTrust'", ProductTrustView.class);
  }

  @Override
  public void unbind() {
    DeliveryReturnPaymentBlockView target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTrust = null;
  }
}
