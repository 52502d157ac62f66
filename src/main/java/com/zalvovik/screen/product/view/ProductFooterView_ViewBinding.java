/*
 * Binds the product footer's views from a source view: the add-to-cart and go-to-cart buttons,
 * price texts, count badge, gray background and item-added layout. Two of them are looked up as
 * optional and may be absent. unbind nulls every field once and throws if called again.
 */
package com.zalvovik.screen.product.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.product.view.footer.AddToCartButton;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class ProductFooterView_ViewBinding implements Unbinder {
  private ProductFooterView target;

  public ProductFooterView_ViewBinding(ProductFooterView target, View source) {
    this.target = target;

    // AddToCartButton is the app's own view class, and the view under this id must be an instance
    // of it.
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AddToCartButton.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    // Untyped lookup; vGrayBackground, and tvVatExcluded below, are kept as plain View fields.
    target.vGrayBackground = Utils.findRequiredView(source, R.id.vGrayBackground, "field 'vGrayBackground'");
    target.btnGoToCart = Utils.findRequiredViewAsType(source, R.id.btnGoToCart, "field 'btnGoToCart'", ImageButton.class);
    target.tvCartCountBadge = Utils.findRequiredViewAsType(source, R.id.tvCartCountBadge, "field 'tvCartCountBadge'", TextView.class);
    target.vItemAddedLayout = Utils.findRequiredViewAsType(source, R.id.vItemAddedLayout, "field 'vItemAddedLayout'", ViewGroup.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvVatExcluded = Utils.findRequiredView(source, R.id.tvVatExcluded, "field 'tvVatExcluded'");
    // Optional lookups give null when the id is not in the inflated layout instead of throwing.
    // Code using btnInstantPayment and tvPointPrice must therefore handle null, though a wrong
    // view class still fails the cast.
    target.btnInstantPayment = Utils.findOptionalViewAsType(source, R.id.btnInstantPayment, "field 'btnInstantPayment'", LoadableButton.class);
    target.tvPointPrice = Utils.findOptionalViewAsType(source, R.id.tvPointPrice, "field 'tvPointPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a concurrent or repeated unbind sees null and throws.
    this.target = null;

    target.btnAddToCart = null;
    target.layout = null;
    target.vGrayBackground = null;
    target.btnGoToCart = null;
    target.tvCartCountBadge = null;
    target.vItemAddedLayout = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvVatExcluded = null;
    // The optional fields are nulled like the required ones, even if the lookup already left them
    // null.
    target.btnInstantPayment = null;
    target.tvPointPrice = null;
  }
}
