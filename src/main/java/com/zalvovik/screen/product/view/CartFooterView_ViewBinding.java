/*
 * Looks up five child views of a CartFooterView in a source view and stores them in the view's
 * fields: the button, two secondary titles, the price and a progress bar. unbind later clears all
 * of them. All binding happens in the constructor, and unbind may run only once after it.
 */
package com.zalvovik.screen.product.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class CartFooterView_ViewBinding implements Unbinder {
  private CartFooterView target;

  public CartFooterView_ViewBinding(CartFooterView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view is not the
    // given class. The layout must therefore contain all five ids.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tvSecondaryTitle = Utils.findRequiredViewAsType(source, R.id.tvSecondaryTitle, "field 'tvSecondaryTitle'", TextView.class);
    target.tvSecondaryTitleOldPrice = Utils.findRequiredViewAsType(source, R.id.tvSecondaryTitleOldPrice, "field 'tvSecondaryTitleOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CartFooterView target = this.target;
    // target is nulled just below, so a repeat call reaches this check and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.tvSecondaryTitle = null;
    target.tvSecondaryTitleOldPrice = null;
    target.tvPrice = null;
    target.progressBar = null;
  }
}
