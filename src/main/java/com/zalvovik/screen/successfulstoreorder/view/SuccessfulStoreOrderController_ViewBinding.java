/*
 * Binds a SuccessfulStoreOrderController's toolbar and three action views to views found by id in
 * a root view, then clears those fields on unbind. The constructor does all lookups at once, and
 * unbind may run only once.
 */
package com.zalvovik.screen.successfulstoreorder.view;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class SuccessfulStoreOrderController_ViewBinding implements Unbinder {
  private SuccessfulStoreOrderController target;

  public SuccessfulStoreOrderController_ViewBinding(SuccessfulStoreOrderController target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and the typed one also throws if the
    // view is not a Toolbar, so a layout missing any of these fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, com.zalvovik.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvViewYourOrder = Utils.findRequiredView(source, com.zalvovik.R.id.tvViewYourOrder, "field 'tvViewYourOrder'");
    target.tvContinueShopping = Utils.findRequiredView(source, com.zalvovik.R.id.tvContinueShopping, "field 'tvContinueShopping'");
    target.tvAction = Utils.findRequiredView(source, com.zalvovik.R.id.tvAction, "field 'tvAction'");
  }

  @Override
  public void unbind() {
    SuccessfulStoreOrderController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.toolbar = null;
    target.tvViewYourOrder = null;
    target.tvContinueShopping = null;
    target.tvAction = null;
  }
}
