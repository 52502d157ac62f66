/*
 * Copies the toolbar from a layout view into a GuaranteeController and clears it again on unbind.
 * The lookup is required, so a layout without the toolbar id throws during construction.
 */
package com.zalvovik.screen.guarantee;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class GuaranteeController_ViewBinding implements Unbinder {
  private GuaranteeController target;

  public GuaranteeController_ViewBinding(GuaranteeController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GuaranteeController target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
