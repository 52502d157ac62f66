/*
 * Binds an OptInController's continue button and checkbox to views found by id in a source view,
 * and clears those references again on unbind.
 */
package com.zalvovik.screen.optin.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class OptInController_ViewBinding implements Unbinder {
  private OptInController target;

  public OptInController_ViewBinding(OptInController target, View source) {
    this.target = target;

    // Butter Knife throws if a required view is missing or has another type, so the layout must
    // contain both ids.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", LoadableButton.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OptInController target = this.target;
    // A second unbind fails here; target is nulled before the fields so the binding keeps no
    // reference to the controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.checkbox = null;
  }
}
