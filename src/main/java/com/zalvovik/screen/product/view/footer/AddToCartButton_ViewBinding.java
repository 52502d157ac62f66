/*
 * Finds the three text labels and the progress bar of an AddToCartButton by id and stores them in
 * its fields, so the button code can show its normal, disabled and loading states. unbind releases
 * the views. Construction throws if any of the four views is missing.
 */
package com.zalvovik.screen.product.view.footer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class AddToCartButton_ViewBinding implements Unbinder {
  private AddToCartButton target;

  public AddToCartButton_ViewBinding(AddToCartButton target, View source) {
    this.target = target;

    target.tvTextNormal = Utils.findRequiredViewAsType(source, R.id.tvTextNormal, "field 'tvTextNormal'", TextView.class);
    target.tvTextDisabled = Utils.findRequiredViewAsType(source, R.id.tvTextDisabled, "field 'tvTextDisabled'", TextView.class);
    target.tvTextLoading = Utils.findRequiredViewAsType(source, R.id.tvTextLoading, "field 'tvTextLoading'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddToCartButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of touching views
    // that were already released.
    this.target = null;

    target.tvTextNormal = null;
    target.tvTextDisabled = null;
    target.tvTextLoading = null;
    target.progressBar = null;
  }
}
