/*
 * Connects an ExtraTenPercentDiscountDialog to its layout. The constructor looks up three buttons
 * and a progress bar by id under the source view and stores them in the dialog's fields. unbind
 * later sets those fields back to null and works once per binding.
 */
package com.zalvovik.screen.extraten.view.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class ExtraTenPercentDiscountDialog_ViewBinding implements Unbinder {
  private ExtraTenPercentDiscountDialog target;

  public ExtraTenPercentDiscountDialog_ViewBinding(ExtraTenPercentDiscountDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so none of these
    // fields is left null or wrongly typed.
    target.btnCloseDialog = Utils.findRequiredViewAsType(source, R.id.btnCloseExtraTenDialog, "field 'btnCloseDialog'", Button.class);
    target.btnNoThanks = Utils.findRequiredViewAsType(source, R.id.btnNoThanks, "field 'btnNoThanks'", Button.class);
    target.btnPlaceOrder = Utils.findRequiredViewAsType(source, R.id.btnPlaceOrder, "field 'btnPlaceOrder'", Button.class);
    target.pbPlaceOrderLoading = Utils.findRequiredViewAsType(source, R.id.pbPlaceOrderLoading, "field 'pbPlaceOrderLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExtraTenPercentDiscountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind call hits the
    // exception above instead of running again.
    this.target = null;

    target.btnCloseDialog = null;
    target.btnNoThanks = null;
    target.btnPlaceOrder = null;
    target.pbPlaceOrderLoading = null;
  }
}
