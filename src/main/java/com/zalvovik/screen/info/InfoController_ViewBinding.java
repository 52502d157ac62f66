/*
 * Looks up the toolbar, footer button, refund-policy link and customer-support subtitle in a
 * layout, stores them in an InfoController, and nulls them on unbind. The toolbar and button are
 * required, so a missing id throws. The two text views are optional and stay null when absent, so
 * the controller must check them before use.
 */
package com.zalvovik.screen.info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;
import com.zalvovik.screen.widget.button.LoadableButton;

public final class InfoController_ViewBinding implements Unbinder {
  private InfoController target;

  public InfoController_ViewBinding(InfoController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btnAddToCart is read from the btnFooter id, not from an id of the same name.
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnFooter, "field 'btnAddToCart'", LoadableButton.class);
    target.tvFullPolicyLink = Utils.findOptionalViewAsType(source, R.id.tvSubtitleReceiveYourOrderFullRefundPolicy, "field 'tvFullPolicyLink'", TextView.class);
    target.tvSubtitleCustomerSupport = Utils.findOptionalViewAsType(source, R.id.tvSubtitleCustomerSupport, "field 'tvSubtitleCustomerSupport'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnAddToCart = null;
    target.tvFullPolicyLink = null;
    target.tvSubtitleCustomerSupport = null;
  }
}
