/*
 * Looks up the toolbar's child views by resource id in the given root and stores them in its
 * fields; unbind sets those fields back to null and throws if it is called a second time.
 */
package com.zalvovik.screen.cart.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class CartToolbar_ViewBinding implements Unbinder {
  private CartToolbar target;

  public CartToolbar_ViewBinding(CartToolbar target, View source) {
    this.target = target;

    // Three of these lookups keep a plain View without a type check; the others must also be of
    // the given class, or the lookup throws.
    target.ivNavigationButton = Utils.findRequiredView(source, R.id.ivNavigationButton, "field 'ivNavigationButton'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.flClearContainer = Utils.findRequiredView(source, R.id.flClearContainer, "field 'flClearContainer'");
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.pbClearLoading = Utils.findRequiredView(source, R.id.pbClearLoading, "field 'pbClearLoading'");
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.ivCheckbox, "field 'ivCheckbox'", ImageView.class);
    target.ivBarcodeScanner = Utils.findRequiredViewAsType(source, R.id.ivBarcodeScanner, "field 'ivBarcodeScanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartToolbar target = this.target;
    // The target reference doubles as the bound flag and is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigationButton = null;
    target.tvTitle = null;
    target.flClearContainer = null;
    target.ivClear = null;
    target.pbClearLoading = null;
    target.ivCheckbox = null;
    target.ivBarcodeScanner = null;
  }
}
