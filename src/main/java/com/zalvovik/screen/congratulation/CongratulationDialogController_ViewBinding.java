/*
 * Looks up five views inside a source view by resource id and stores them in fields of a
 * CongratulationDialogController, then sets those fields back to null on unbind. The constructor
 * must run before unbind. Unbind works only once, because it clears its own target reference.
 */
package com.zalvovik.screen.congratulation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class CongratulationDialogController_ViewBinding implements Unbinder {
  private CongratulationDialogController target;

  public CongratulationDialogController_ViewBinding(CongratulationDialogController target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that id, or if the view is not of the stated
    // type, so the layout must contain all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnGetMore = Utils.findRequiredViewAsType(source, R.id.btnGetMore, "field 'btnGetMore'", Button.class);
    target.btnViewProducts = Utils.findRequiredViewAsType(source, R.id.btnViewProducts, "field 'btnViewProducts'", Button.class);
    target.tvNoThanks = Utils.findRequiredViewAsType(source, R.id.tvNoThanks, "field 'tvNoThanks'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CongratulationDialogController target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnGetMore = null;
    target.btnViewProducts = null;
    target.tvNoThanks = null;
    target.container = null;
  }
}
