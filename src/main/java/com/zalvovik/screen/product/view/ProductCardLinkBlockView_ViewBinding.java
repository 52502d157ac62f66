/*
 * Fills a ProductCardLinkBlockView's container, title and icon fields from the source view in the
 * constructor and nulls them in unbind. The binding keeps its own target reference only until
 * unbind, and a second unbind throws.
 */
package com.zalvovik.screen.product.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ProductCardLinkBlockView_ViewBinding implements Unbinder {
  private ProductCardLinkBlockView target;

  public ProductCardLinkBlockView_ViewBinding(ProductCardLinkBlockView target, View source) {
    this.target = target;

    // Fetched as a ViewGroup, so the view with this id must be a ViewGroup subclass or binding
    // fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductCardLinkBlockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the view once unbinding
    // starts.
    this.target = null;

    target.container = null;
    target.tvTitle = null;
    target.ivIcon = null;
  }
}
