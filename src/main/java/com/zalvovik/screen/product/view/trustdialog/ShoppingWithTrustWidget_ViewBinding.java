/*
 * Binds the go-to-cart button and the buyer protection text of a trust widget from a source view
 * into the widget's fields, and clears both on unbind.
 */
package com.zalvovik.screen.product.view.trustdialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ShoppingWithTrustWidget_ViewBinding implements Unbinder {
  private ShoppingWithTrustWidget target;

  public ShoppingWithTrustWidget_ViewBinding(ShoppingWithTrustWidget target, View source) {
    this.target = target;

    // Each lookup casts to the given type and throws if the id is missing or the view has another
    // type.
    target.btnGoToCart = Utils.findRequiredViewAsType(source, R.id.btnGoToCart, "field 'btnGoToCart'", Button.class);
    target.tvShowBuyerProtection = Utils.findRequiredViewAsType(source, R.id.tvShowBuyerProtection, "field 'tvShowBuyerProtection'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingWithTrustWidget target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoToCart = null;
    target.tvShowBuyerProtection = null;
  }
}
