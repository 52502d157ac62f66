/*
 * Assigns a ProductTrustView's payment-logo views to its fields when built from the inflated
 * source view: a LinearLayout container, five card and wallet images and a separate Klarna image.
 * unbind later nulls each field. Lookups run in order, and each one must find a view of the stated
 * type under its id or construction throws, so the layout must contain all seven.
 */
package com.zalvovik.screen.product.view.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ProductTrustView_ViewBinding implements Unbinder {
  private ProductTrustView target;

  public ProductTrustView_ViewBinding(ProductTrustView target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message raised when the id is missing or
    // the view has another type.
    target.ivKlarnaPaymentImages = Utils.findRequiredViewAsType(source, R.id.ivKlarnaPaymentImages, "field 'ivKlarnaPaymentImages'", ImageView.class);
    target.vgPaymentImages = Utils.findRequiredViewAsType(source, R.id.vgPaymentImages, "field 'vgPaymentImages'", LinearLayout.class);
    target.ivPaypal = Utils.findRequiredViewAsType(source, R.id.ivPaypal, "field 'ivPaypal'", ImageView.class);
    target.ivVisa = Utils.findRequiredViewAsType(source, R.id.ivVisa, "field 'ivVisa'", ImageView.class);
    target.ivMastercard = Utils.findRequiredViewAsType(source, R.id.ivMastercard, "field 'ivMastercard'", ImageView.class);
    target.ivAmex = Utils.findRequiredViewAsType(source, R.id.ivAmex, "field 'ivAmex'", ImageView.class);
    target.ivCarteBleue = Utils.findRequiredViewAsType(source, R.id.ivCarteBleue, "field 'ivCarteBleue'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductTrustView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKlarnaPaymentImages = null;
    target.vgPaymentImages = null;
    target.ivPaypal = null;
    target.ivVisa = null;
    target.ivMastercard = null;
    target.ivAmex = null;
    target.ivCarteBleue = null;
  }
}
