/*
 * Binds the start-adding-products view of a layout to an InStoreOnboardingController and releases
 * it on unbind. The single lookup is required and throws if the id is missing.
 */
package com.zalvovik.screen.instore.view.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class InStoreOnboardingController_ViewBinding implements Unbinder {
  private InStoreOnboardingController target;

  public InStoreOnboardingController_ViewBinding(InStoreOnboardingController target, View source) {
    this.target = target;

    // The view behind btnStartAddingProducts must be a TextView or a subclass, or the typed lookup
    // throws.
    target.startAddingProductsBtn = Utils.findRequiredViewAsType(source, R.id.btnStartAddingProducts, "field 'startAddingProductsBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    InStoreOnboardingController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startAddingProductsBtn = null;
  }
}
